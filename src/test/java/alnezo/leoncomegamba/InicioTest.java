/*
 * Starts MainActivity with the tutorial on through Jugador, lets a second of looper time pass,
 * then checks the first screen. It expects a fixed-portrait 600×900 camera and a render view of
 * that ratio with an AdView after it. It also checks the score at 0, the help text, 27 balls of
 * type 0, three bonuses, the paddle, four counters at 10, and the tutorial layer attached last
 * while the HUD stays hidden.
 */
package alnezo.leoncomegamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.ads.AdView;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity starts, and the engine ticks for a second on the scene it built. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {
	@Test
	public void arrancaConTodoLoQueMuestra() {
		Jugador j = new Jugador(true);
		MainActivity a = j.juego;
		// A second of looper time is 60 ticks of the stub Engine once it runs.
		j.esperar(1);

		assertEquals(ScreenOrientation.PORTRAIT_FIXED, a.getEngine().getEngineOptions().getScreenOrientation());
		assertEquals(600, a.mCamera.getWidth(), 0);
		assertEquals(900, a.mCamera.getHeight(), 0);
		ViewGroup marco = (ViewGroup) j.vista().getParent();
		// The ratio policy fixes only the ratio, not the size, of the view; 0.01 allows for pixel
		// rounding.
		assertEquals(600f / 900, j.vista().getWidth() / (float) j.vista().getHeight(), 0.01);
		assertTrue(marco.getChildAt(1) instanceof AdView);
		Scene escena = a.getEngine().getScene();
		assertEquals(a.escena, escena);
		assertEquals("0", Jugador.texto(a.tpuntos));
		assertEquals("Ayuda", Jugador.texto(a.thelp));
		assertTrue(a.thelp.getWidth() > 0);

		int clavos = 0;
		for (int i = 0; i < escena.getChildCount(); i++) {
			IEntity e = escena.getChildByIndex(i);
			if (e instanceof Ball && ((Ball) e).tipo == 0)
				clavos++;
		}
		assertEquals(27, clavos);
		assertEquals(3, a.bonuses.size());
		assertEquals(120, a.pal.getWidth(), 0);
		assertEquals(735, a.pal.getY(), 0.01);
		for (int i = 0; i < 4; i++)
			assertEquals("10", Jugador.texto(a.tfaltan[i]));
		assertEquals(1, a.abajooo.getEntityModifierCount());

		// The tutorial layer being the last child means it was attached after everything else.
		assertTrue(escena.getChildByIndex(escena.getChildCount() - 1) == a.layerTuto);
		assertEquals(0, a.layerTuto.getX(), 0);
		assertFalse(a.getEngine().getCamera().getHUD().isVisible());
	}
}
