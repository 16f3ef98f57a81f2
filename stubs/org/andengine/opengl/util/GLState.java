// Stand-in for AndEngine (GLES2): OpenGL state; nothing draws here, so it only remembers what was asked.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;

	public void enableDither() {
		mDither = true;
	}
}
