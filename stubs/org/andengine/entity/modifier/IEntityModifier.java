// Stand-in for AndEngine (GLES2): what an entity asks of its modifiers each tick.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Runs for at most pSecondsElapsed and gives back the seconds it used. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);
	boolean isFinished();
	void reset();
}
