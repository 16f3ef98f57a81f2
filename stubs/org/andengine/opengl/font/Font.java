// Stand-in for AndEngine (GLES2) Font: nothing draws here, so it only measures text, with the JDK's
// font metrics for the typeface it was made from, at its size in pixels.
package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

public class Font {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final java.awt.Font mTypeface;

	public Font(final java.awt.Font pTypeface) {
		mTypeface = pTypeface;
	}

	/**
	 * Does nothing here; AndEngine loads the font's texture for drawing.
	 */
	public void load() {
	}

	public float getStringWidth(final String pText) {
		return (float) mTypeface.getStringBounds(pText, CONTEXT).getWidth();
	}

	public float getLineHeight() {
		final LineMetrics metrics = mTypeface.getLineMetrics("0", CONTEXT);
		return metrics.getAscent() + metrics.getDescent();
	}
}
