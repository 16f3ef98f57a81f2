// Stand-in for AndEngine (GLES2): how a texture is filtered; only held, as nothing draws.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
