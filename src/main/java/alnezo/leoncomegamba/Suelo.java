/*
 * Makes the ground with a static Box2D box body that matches the sprite. It has density 0.5,
 * elasticity 0.5 and friction 1. The body is tagged with a Cosas labelled "suelo" so contact
 * handlers can tell it apart from balls and bonuses. A connector ties the sprite to the body.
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

public class Suelo extends AnimatedSprite {

	PhysicsWorld mPhysicsWorld;
	float mG = 0.0f;
	Body body;
	FixtureDef fd = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 1f);
	Cosas cosas = new Cosas();

	public Suelo(float pX, float pY, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld mPhysicsWorld,int type) {

		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		final BodyDef.BodyType mBodyType = BodyDef.BodyType.StaticBody;

		cosas.shape = this;
		cosas.soy = "suelo";
		
		body = PhysicsFactory.createBoxBody(mPhysicsWorld, this, mBodyType, fd);
		
		body.setUserData(cosas);
		mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, body,
						true, true));
	}
	
	/**
	 * Stores mG only; the physics world's gravity and the body are left unchanged.
	 */
	void setG(float g)
	{
		mG = g;
	}

}
