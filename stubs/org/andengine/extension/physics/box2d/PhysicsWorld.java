// Stand-in for AndEngine's Box2D extension: a Box2D World that, as an update handler, steps by the
// elapsed seconds and then moves every connected shape to its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		for (final PhysicsConnector connector : mPhysicsConnectorManager)
			connector.onUpdate();
	}

	public World getWorld() { return mWorld; }
	public Body createBody(final BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
	public void destroyBody(final Body pBody) { mWorld.destroyBody(pBody); }
	public void setGravity(final Vector2 pGravity) { mWorld.setGravity(pGravity); }
	public void setContactListener(final ContactListener pListener) { mWorld.setContactListener(pListener); }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.add(pPhysicsConnector); }
	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectorManager.remove(pPhysicsConnector); }
}
