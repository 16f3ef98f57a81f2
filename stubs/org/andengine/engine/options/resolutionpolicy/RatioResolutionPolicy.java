// Stand-in for AndEngine (GLES2): sizes the render view to the largest box of the given ratio that fits.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	/** Gives the measured width and height for the view's measure specs. */
	public int[] onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		// Spec modes go unchecked here; AndEngine throws unless both are EXACTLY.
		final int width = MeasureSpec.getSize(pWidthMeasureSpec);
		final int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if (width / (float) height < mRatio)
			return new int[] { width, Math.round(width / mRatio) };
		return new int[] { Math.round(height * mRatio), height };
	}
}
