// Stand-in for AndEngine (GLES2): anything the engine or an entity runs once a tick.
package org.andengine.engine.handler;

/**
 * Lacks AndEngine's reset().
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
