/*
 * Makes a paddle with a static Box2D box body sized from the sprite. It is tagged with a Cosas
 * labelled "paleta" and linked to the sprite by a connector. A static body is not moved by the
 * simulation, so mover places it directly with setTransform. The connector then carries the new
 * body position back to the sprite on the next update. dir, ww and mG are only stored.
 */
package alnezo.leoncomegamba;

import com.badlogic.gdx.math.Vector2;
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

public class Paleta extends AnimatedSprite {

	PhysicsWorld mPhysicsWorld;
	float mG = 0.0f;
	Body body;
	Color color = Color.WHITE;
	Cosas cosas = new Cosas();
	/**
	 * Density is 0.5, elasticity 0.5 and friction 1. Density gives no mass here, because a static
	 * body has none in Box2D.
	 */
	FixtureDef fd = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 1f);
	int dir = 3;
	float ww =0;

	public Paleta(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld,int type, float w) {

		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		final BodyDef.BodyType mBodyType = BodyDef.BodyType.StaticBody;
        
		// The box size comes from the sprite, not from w; ww only records the argument.
		ww=w;
		cosas.shape = this;
		cosas.soy = "paleta";
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, this, mBodyType, fd);

		body.setUserData(cosas);
		mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, body,
						true, true));
		
				
	}
	public void mover(float centrox)
	{
		// Box2D uses meters at 32 pixels per meter, and a body's position is its centre, so y is
		// the sprite top plus half its height. For example, centrox = 320 gives x = 10 m. The angle is
		// reset to 0.
		body.setTransform(new Vector2(centrox/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,(this.getY()+this.getHeight()/2)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), 0);
	}

	/**
	 * Only stores the value; nothing in this class reads dir.
	 */
	public void setDir(int d) {
		dir = d;

	}
	void setG(float g) {
		mG = g;
	}
}
