/*
 * Gives a sprite a Box2D circle body whose fixture and body kind depend on the type passed to the
 * constructor. The body's user data is a Cosas labelled "ball" that points back to the sprite, so
 * contact code can find it. A connector keeps the sprite's position and rotation in step with the
 * body. setPuntos, setG and setTipo only store values and never touch the body.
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

public class Ball extends AnimatedSprite {
	
	PhysicsWorld mPhysicsWorld;
	float mG = 0.0f;
	Body body;
	Color color = Color.WHITE;
	Cosas cosas = new Cosas();
	FixtureDef fd;
	int puntos = 1;
	int tipo = 0;

	public Ball(float pX, float pY,
			ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld,int type) {

		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// Types 0 and 1 get the same density, elasticity and friction, and any value other than 0
		// to 3 gets the default, which has higher elasticity and lower friction.
		switch (type) {
		case 0:
			fd = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.3f);
			break;
		case 1:
			fd = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.3f);
			break;
		case 2:
			fd = PhysicsFactory.createFixtureDef(0.3f, 0.2f, 0.3f);
			break;
		case 3:
			fd = PhysicsFactory.createFixtureDef(0.4f, 0.2f, 0.3f);
			break;
		default:
			fd = PhysicsFactory.createFixtureDef(0.1f, 0.4f, 0.1f);
			break;
		}
		
		final BodyDef.BodyType mBodyType = BodyDef.BodyType.DynamicBody;
		   
		tipo = type;
		
		cosas.shape = this;
		cosas.soy = "ball";
		// Only type 0 gets a static body, which never moves. Every other type is dynamic and
		// responds to gravity and collisions.
		if (tipo==0)
			body = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyDef.BodyType.StaticBody, fd);
		else
		    body = PhysicsFactory.createCircleBody(mPhysicsWorld, this, mBodyType, fd);
		body.setUserData(cosas);
		mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, body,
						true, true));
	}
	void setPuntos(int p)
	{
		puntos = p;
	}
	void setG(float g)
	{
		mG = g;
	}
	/**
	 * This changes only the field; the body kind and fixture chosen in the constructor stay as
	 * they were.
	 */
	void setTipo(int t)
	{
		tipo = t;
	}
	
}
