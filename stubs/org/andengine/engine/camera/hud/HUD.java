// Stand-in for AndEngine (GLES2): a scene that the camera holds above the game's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
