// Stand-in for AndEngine (GLES2): loads a TrueType font from the activity's assets at a size in pixels.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Texture size, anti-aliasing and colour are ignored, and no base path is prefixed, unlike
		// AndEngine's factory.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize));
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Font asset not loaded: " + pAssetPath, e);
		}
	}
}
