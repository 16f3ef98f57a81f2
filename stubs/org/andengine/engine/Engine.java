// Stand-in for AndEngine (GLES2) Engine: ticks 60 times a second on the main looper's clock, running
// the queued runnables, its update handlers, then the scene and the camera's HUD, and hands the render
// view's touches to the scene in camera units. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mStartMillis;
	private long mLastMillis;
	private long mTicks;
	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastMillis) / 1000f);
			mLastMillis = now;
			mTicks++;
			// Ticks are posted at fixed times from the start, so a second of looper time always
			// gives 60; AndEngine's plain Engine instead updates as often as its own thread runs.
			mHandler.postAtTime(this, mStartMillis + mTicks * 1000 / 60);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void runOnUpdateThread(final Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

	public void start() {
		if (mRunning)
			return;
		mRunning = true;
		mStartMillis = mLastMillis = SystemClock.uptimeMillis();
		mTicks = 0;
		mTick.run();
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables)
			runnable.run();
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
			handler.onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		if (getCamera().getHUD() != null)
			getCamera().getHUD().onUpdate(pSecondsElapsed);
	}

	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		int action = pEvent.getActionMasked();
		// ACTION_CANCEL arrives as an up here, whereas AndEngine hands it on as a cancel.
		if (action == MotionEvent.ACTION_CANCEL)
			action = MotionEvent.ACTION_UP;
		if (mScene == null || action > MotionEvent.ACTION_MOVE)
			return false;
		final float x = pEvent.getX() * getCamera().getWidth() / pView.getWidth();
		final float y = pEvent.getY() * getCamera().getHeight() / pView.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(x, y, action));
		return true;
	}
}
