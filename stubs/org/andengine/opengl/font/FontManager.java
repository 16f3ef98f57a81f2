// Stand-in for AndEngine (GLES2): keeps the fonts a game loaded on the GPU; nothing draws here, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
