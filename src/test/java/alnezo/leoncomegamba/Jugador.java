/*
 * Drives MainActivity for the tests as a player would. The constructor writes haytutorial to the
 * colorballs preferences and only then builds and starts the activity. tocar and pulsar send
 * MotionEvents to the render view in camera units, and esperar advances the main looper's clock,
 * which runs the stub engine's ticks. jugarHasta joins them into a tick-by-tick loop in which a
 * hand, atrapar or esquivar, reads the balls in play (enJuego, from conCuerpo and the physics
 * world reached by reflection) and moves the paddle.
 */
package alnezo.leoncomegamba;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays MainActivity as a person would: touches on its render view, and time on the main looper. */
class Jugador {
	final MainActivity juego;

	Jugador(boolean tutorial) {
		// The flag is committed before buildActivity, since setup() runs the start-up that reads
		// it.
		preferencias().edit().putBoolean("haytutorial", tutorial).commit();
		juego = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("colorballs", 0);
	}

	void esperar(double segundos) {
		// Rounds to whole milliseconds: 1/60 s becomes 17 ms, so 60 such waits run 1.02 s.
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
		// Camera units to view pixels; on a 400×600 view, x 300 becomes 200.
		MotionEvent e = MotionEvent.obtain(t, t, accion, x * v.getWidth() / 600f, y * v.getHeight() / 900f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	void pulsar(float x, float y) {
		tocar(x, y, MotionEvent.ACTION_DOWN);
		tocar(x, y, MotionEvent.ACTION_UP);
	}

	/** Plays tick by tick, the hand doing its part each tick, until hecho holds; false if time runs out. */
	boolean jugarHasta(double segundos, Runnable mano, BooleanSupplier hecho) {
		// At most segundos × 60 ticks (30 s gives 1800); the condition is checked before each hand
		// move and once more after the last.
		for (int i = 0; i < segundos * 60; i++) {
			if (hecho.getAsBoolean())
				return true;
			mano.run();
			esperar(1 / 60.0);
		}
		return hecho.getAsBoolean();
	}

	private PhysicsWorld fisica;

	PhysicsWorld fisica() {
		if (fisica != null)
			return fisica;
		try {
			Field f = MainActivity.class.getDeclaredField("mPhysicsWorld");
			f.setAccessible(true);
			// mPhysicsWorld is private to MainActivity, hence reflection; the result is cached for
			// later calls.
			return fisica = (PhysicsWorld) f.get(juego);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Dropped balls whose bodies are still in the world: those in play, and those being caught. */
	List<Ball> conCuerpo() {
		List<Ball> bolas = new ArrayList<Ball>();
		for (int i = 0; i < juego.layerBolas.getChildCount(); i++) {
			Ball b = (Ball) juego.layerBolas.getChildByIndex(i);
			// A ball counts while the physics world still connects a body to it.
			if (fisica().getPhysicsConnectorManager().findPhysicsConnectorByShape(b) != null)
				bolas.add(b);
		}
		return bolas;
	}

	/** The balls still in play: dropped, and neither caught nor fallen. */
	List<Ball> enJuego() {
		List<Ball> bolas = conCuerpo();
		// A ball keeps its body while being caught, so the scale tells them apart: any scale other
		// than 1 drops it.
		bolas.removeIf(b -> b.getScaleX() != 1);
		return bolas;
	}

	static float centro(Ball b) {
		return b.getX() + b.getWidth() / 2;
	}

	/** Puts the paddle, by touching the lower third, under the lowest ball still above it. */
	final Runnable atrapar = new Runnable() {
		public void run() {
			Ball baja = null;
			for (Ball b : enJuego())
				if (b.getY() + b.getHeight() < juego.pal.getY() + 10 && (baja == null || b.getY() > baja.getY()))
					baja = b;
			if (baja != null)
				tocar(centro(baja), 850, MotionEvent.ACTION_MOVE);
		}
	};

	/** Puts the paddle, by touching the lower third, where it is farthest from the balls that near it. */
	final Runnable esquivar = new Runnable() {
		public void run() {
			float mejor = -1, lejos = -1;
			// Tries centres 60, 180, 300, 420 and 540 and keeps the one whose nearest ball below y
			// 450 is farthest; with no such ball every distance is MAX_VALUE and 60 is kept, as
			// later ties don't replace it.
			for (float x = 60; x <= 540; x += 120) {
				float cerca = Float.MAX_VALUE;
				for (Ball b : enJuego())
					if (b.getY() > 450)
						cerca = Math.min(cerca, Math.abs(centro(b) - x));
				if (cerca > lejos) {
					lejos = cerca;
					mejor = x;
				}
			}
			tocar(mejor, 850, MotionEvent.ACTION_MOVE);
		}
	};

	/**
	 * Throws ClassCastException if t is not a Text.
	 */
	static String texto(IEntity t) {
		return ((Text) t).getText().toString();
	}
}
