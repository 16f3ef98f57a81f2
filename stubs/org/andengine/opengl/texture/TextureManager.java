// Stand-in for AndEngine (GLES2): keeps the textures a game loaded on the GPU; nothing draws here, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
