// Stand-in for AndEngine (GLES2): a part of a texture cut into tiles of one size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion {
	float getWidth();
	float getHeight();
}
