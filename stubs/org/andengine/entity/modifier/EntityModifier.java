// Stand-in for AndEngine (GLES2): a modifier that runs for its duration in engine seconds, taking its
// values linearly from pFrom to pTo, and calls onModifierStarted at its first update and
// onModifierFinished once at its end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final float[] mFrom;
	private final float[] mTo;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final float[] pFrom, final float[] pTo) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished)
			return 0;
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = used < mDuration - mSecondsElapsed ? mSecondsElapsed + used : mDuration;
		final float progress = mDuration <= 0 ? 1 : mSecondsElapsed / mDuration;
		final float[] values = new float[mFrom.length];
		for (int i = 0; i < values.length; i++)
			values[i] = mFrom[i] + (mTo[i] - mFrom[i]) * progress;
		onSetValues(pItem, values);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected void onSetValues(final IEntity pItem, final float[] pValues) {
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
