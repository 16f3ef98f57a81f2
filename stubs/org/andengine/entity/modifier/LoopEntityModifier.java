// Stand-in for AndEngine (GLES2): restarts its modifier each time it ends, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	/**
	 * Only the endless form is offered here; AndEngine's version also takes a loop count and a
	 * listener.
	 */
	public LoopEntityModifier(final IEntityModifier pModifier) {
		super(0, new float[0], new float[0]);
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		float used;
		do {
			used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (mModifier.isFinished())
				mModifier.reset();
		} while (left > 0 && used > 0);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}
}
