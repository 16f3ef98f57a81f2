// Stand-in for AndEngine (GLES2): the view the game shows in. Nothing draws here; it takes its size
// from the engine's resolution policy and passes its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	/** What hears of the view's surface; with nothing drawn, it hears nothing. */
	public interface IRendererListener {
	}

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The renderer listener is ignored here, as nothing draws; AndEngine's view tells it when the
	 * surface is created or changed.
	 */
	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
		setOnTouchListener(pEngine);
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int[] size = mEngine.getEngineOptions().getResolutionPolicy().onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		setMeasuredDimension(size[0], size[1]);
	}
}
