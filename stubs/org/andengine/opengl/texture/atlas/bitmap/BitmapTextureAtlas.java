// Stand-in for AndEngine (GLES2): a texture of a given size that images are put in; only held, as
// nothing draws.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Only marks it loaded; AndEngine hands the atlas to its TextureManager for upload.
	 */
	public void load() {
		mLoaded = true;
	}
}
