/*
 * Places a static circle sensor for the ball to pick up. The fixture has zero density, elasticity
 * and friction and is a sensor, so contacts are reported but nothing is pushed. The body's user
 * data is a Cosas labelled "bonus" that points to this sprite, and the sprite is tinted with the
 * given color. type, puntos and xx/yy are stored for callers to read.
 */
package alnezo.leoncomegamba;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Bonus extends AnimatedSprite {

	PhysicsWorld mPhysicsWorld;
	float mG = 0.0f;
	Body body;
	int type;
	Color color;
	int puntos;
	FixtureDef fd;
	Cosas cosas = new Cosas();
	int xx;
	int yy;
	
	public void setXXYY(int x,int y)
	{
		xx=x;
		yy=y;
	}

	public Bonus(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld, int type, Color c, int p) {

		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		fd = PhysicsFactory.createFixtureDef(0f, 0f, 0f);

		BodyDef.BodyType mBodyType = BodyDef.BodyType.StaticBody;

		// This must be set before createCircleBody, because the fixture is built from this def
		// when the body is created.
		fd.isSensor = true;
		cosas.soy = "bonus";
		cosas.shape = this;
		body = PhysicsFactory
				.createCircleBody(mPhysicsWorld, this, mBodyType, fd);
		body.setUserData(cosas);
		mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, body,
						true, true));
		this.type = type;
		this.color = c;
		this.puntos = p;
		// Tints the drawn sprite; the color field holds the same value for later reads.
		this.setColor(c);
	}

	void setG(float g) {
		mG = g;
	}
}
