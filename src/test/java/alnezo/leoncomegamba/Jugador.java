package alnezo.leoncomegamba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays MainActivity as a person would: touches on its render view, and time on the main looper. */
class Jugador {
	final MainActivity juego;

	Jugador(boolean tutorial) {
		RuntimeEnvironment.getApplication().getSharedPreferences("colorballs", 0).edit()
				.putBoolean("haytutorial", tutorial).commit();
		juego = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void esperar(double segundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(segundos * 1000)));
	}

	RenderSurfaceView vista() {
		ViewGroup marco = (ViewGroup) ((ViewGroup) juego.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < marco.getChildCount(); i++)
			if (marco.getChildAt(i) instanceof RenderSurfaceView)
				return (RenderSurfaceView) marco.getChildAt(i);
		throw new AssertionError("no RenderSurfaceView");
	}

	/** A touch at (x, y) of the 600×900 camera, with a MotionEvent action. */
	void tocar(float x, float y, int accion) {
		View v = vista();
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, accion, x * v.getWidth() / 600f, y * v.getHeight() / 900f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	void pulsar(float x, float y) {
		tocar(x, y, MotionEvent.ACTION_DOWN);
		tocar(x, y, MotionEvent.ACTION_UP);
	}

	static String texto(IEntity t) {
		return ((Text) t).getText().toString();
	}
}
