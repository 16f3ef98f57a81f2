// Stand-in for AndEngine (GLES2): the root entity, with a background and the touch areas that it
// hands each touch to, the last registered first, until one answers true.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	/**
	 * The background is only held here; AndEngine's scene draws it each frame before its children.
	 */
	private Background mBackground;
	private final ArrayList<IAreaShape> mTouchAreas = new ArrayList<IAreaShape>();

	public void setBackground(final Background pBackground) { mBackground = pBackground; }
	public void registerTouchArea(final IAreaShape pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final IAreaShape pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ArrayList<IAreaShape> areas = new ArrayList<IAreaShape>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final IAreaShape area = areas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
					return true;
			}
		}
		return false;
	}
}
