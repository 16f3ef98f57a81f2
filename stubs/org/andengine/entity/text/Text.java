// Stand-in for AndEngine (GLES2): a line of text sized by its font from its current text.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Any length is taken here; AndEngine throws when the text outgrows the first text's length.
	 */
	public void setText(final CharSequence pText) {
		mText = pText;
		mWidth = mFont.getStringWidth(pText.toString());
		mHeight = mFont.getLineHeight();
	}
}
