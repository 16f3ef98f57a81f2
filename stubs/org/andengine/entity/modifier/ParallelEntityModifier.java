// Stand-in for AndEngine (GLES2): runs its modifiers side by side until the longest ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		// The duration is held as 0 here, while AndEngine's version reports the longest modifier's
		// duration.
		super(0, new float[0], new float[0]);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		for (final IEntityModifier modifier : mModifiers)
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		return used;
	}

	@Override
	public boolean isFinished() {
		for (final IEntityModifier modifier : mModifiers)
			if (!modifier.isFinished())
				return false;
		return true;
	}

	@Override
	public void reset() {
		for (final IEntityModifier modifier : mModifiers)
			modifier.reset();
	}
}
