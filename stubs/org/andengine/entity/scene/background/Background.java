// Stand-in for AndEngine (GLES2): the colour a scene is cleared with.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	/**
	 * The colour is only stored; AndEngine's background draws it when the scene is drawn.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue);
	}
}
