// Stand-in for AndEngine (GLES2): a camera kept inside bounds; this one never moves, so they are only held.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private final float[] mBounds = new float[4];

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pMinX, final float pMinY, final float pMaxX, final float pMaxY) {
		mBounds[0] = pMinX;
		mBounds[1] = pMinY;
		mBounds[2] = pMaxX;
		mBounds[3] = pMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}
}
