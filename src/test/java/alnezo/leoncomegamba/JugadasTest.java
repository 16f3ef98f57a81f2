/*
 * Plays MainActivity through Jugador's touches and looper time, one test per thing a player does:
 * leaving the tutorial, toggling help, the first drops, moving the paddle, bonuses, catching,
 * missing, the end screen and the replay. Each test builds a fresh activity through a new Jugador,
 * with haytutorial chosen before it starts. All touch points are in the 600×900 camera, and
 * Jugador.tocar scales them to the render view.
 */
package alnezo.leoncomegamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a player does, from the tutorial to the replay, each played through touches and time. */
@RunWith(RobolectricTestRunner.class)
public class JugadasTest {
	/**
	 * Left edge plus half the width; for example, x 240 with width 120 gives a centre of 300.
	 */
	static float centroPaleta(MainActivity a) {
		return a.pal.getX() + a.pal.getWidth() / 2;
	}

	@Test
	public void tocarElTutorialLoQuitaYDejaJugar() {
		Jugador j = new Jugador(true);
		MainActivity a = j.juego;
		assertEquals(0, a.layerTuto.getX(), 0);
		// Any touch while the tutorial shows dismisses it: the layer then sits at x 1200, two
		// camera widths away, and the HUD appears.
		j.pulsar(300, 300);
		j.esperar(0.1);
		assertEquals(1200, a.layerTuto.getX(), 0);
		assertTrue(a.getEngine().getCamera().getHUD().isVisible());
		// A touch low on the screen (y 850) puts the paddle centre under the finger, so x 300
		// gives a centre of 300 within half a unit.
		j.pulsar(300, 850);
		j.esperar(0.1);
		assertEquals(300, centroPaleta(a), 0.5);
	}

	@Test
	public void ayudaSeGuardaYDecideElProximoInicio() {
		Jugador j = new Jugador(true);
		// Each press at (450, 50) flips haytutorial and moves thelp's alpha between 0.5 (off) and
		// 1 (on); starting from true, the first press gives false and 0.5.
		j.pulsar(450, 50);
		assertFalse(Jugador.preferencias().getBoolean("haytutorial", true));
		assertEquals(0.5f, j.juego.thelp.getAlpha(), 0);
		j.pulsar(450, 50);
		assertTrue(Jugador.preferencias().getBoolean("haytutorial", false));
		assertEquals(1f, j.juego.thelp.getAlpha(), 0);
		// A third press leaves haytutorial false, so the next start has no tutorial layer, a
		// visible HUD and a dimmed help text.
		j.pulsar(450, 50);

		MainActivity otra = new Jugador(false).juego;
		assertNull(otra.layerTuto);
		assertTrue(otra.getEngine().getCamera().getHUD().isVisible());
		assertEquals(0.5f, otra.thelp.getAlpha(), 0);
	}

	@Test
	public void soltarDejaCaerUnaBolaDeCadaTipo() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		// The press at (540, 127) starts the drop, and the modifier on abajooo is gone right after
		// it.
		j.pulsar(540, 127);
		assertEquals(0, a.abajooo.getEntityModifierCount());
		Set<Integer> tipos = new HashSet<Integer>();
		// The 0.15 s offset makes each later 0.3 s wait end with exactly one more ball in
		// layerBolas, and that ball's colour counter goes from 10 to 9.
		j.esperar(0.15);
		for (int paso = 1; paso <= 4; paso++) {
			j.esperar(0.3);
			assertEquals(paso, a.layerBolas.getChildCount());
			Ball b = (Ball) a.layerBolas.getChildByIndex(paso - 1);
			tipos.add(b.tipo);
			assertTrue(b.getY() < 60);
			for (int t = 0; t < 4; t++) {
				Text cuenta = a.tfaltan[t];
				assertEquals(t < paso ? "9" : "10", Jugador.texto(cuenta));
				// A counter's parent circle fades with its count × 0.1, so 10 left gives alpha 1
				// and 9 gives 0.9.
				assertEquals("circle " + t + " fades with its own count", Integer.parseInt(Jugador.texto(cuenta)) * 0.1f, cuenta.getParent().getAlpha(), 0.001);
			}
		}
		// Four drops give one ball of each type, 1 to 4.
		assertEquals(Set.of(1, 2, 3, 4), tipos);
	}

	@Test
	public void tocarAbajoPoneLaPaletaBajoElDedo() {
		Jugador j = new Jugador(false);
		// A single tap low on the screen moves the paddle too, here to a centre of 420.
		j.pulsar(420, 700);
		j.esperar(0.1);
		assertEquals(420, centroPaleta(j.juego), 0.5);
	}

	@Test
	public void mantenerArribaMueveLaPaleta() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		// The game starts paused, and holding a touch high on the screen unpauses it.
		assertTrue(a.pausado);
		j.tocar(500, 200, MotionEvent.ACTION_DOWN);
		j.esperar(1);
		assertFalse(a.pausado);
		float derecha = centroPaleta(a);
		// Holding the right side for one second is 60 ticks at velocidadpaleta per tick from a
		// centre of 60, with two ticks of slack; a speed of 4 would give 300.
		assertEquals(60 + 60 * a.velocidadpaleta, derecha, 2 * a.velocidadpaleta);
		j.tocar(500, 200, MotionEvent.ACTION_UP);
		j.esperar(0.5);
		// After release the paddle stays put, within one tick of movement.
		assertEquals(derecha, centroPaleta(a), a.velocidadpaleta);
		j.tocar(100, 200, MotionEvent.ACTION_DOWN);
		j.esperar(0.5);
		j.tocar(100, 200, MotionEvent.ACTION_UP);
		// Holding the left side for 0.5 s is 30 ticks back, so the centre drops by 30 ×
		// velocidadpaleta.
		assertEquals(derecha - 30 * a.velocidadpaleta, centroPaleta(a), 2 * a.velocidadpaleta);
	}

	@Test
	public void losBonusTinenLasBolasYCambianDeSitio() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		for (Bonus bo : a.bonuses) {
			// Every bonus is worth 2 to 4 points either way, and its first child shows the value
			// with a plus sign only when positive, such as "+3" or "-2".
			assertTrue(Math.abs(bo.puntos) >= 2 && Math.abs(bo.puntos) <= 4);
			assertEquals((bo.puntos > 0 ? "+" : "") + bo.puntos, Jugador.texto(bo.getChildByIndex(0)));
		}
		Bonus bo = a.bonuses.get(0);
		j.pulsar(540, 127);
		j.esperar(0.35);
		Ball b = (Ball) a.layerBolas.getChildByIndex(0);
		// Moving the first ball onto the bonus's body, at rest, forces a contact instead of
		// waiting for one.
		b.body.setTransform(bo.body.getPosition(), 0);
		b.body.setLinearVelocity(new Vector2(0, 0));
		j.esperar(0.6);
		// The ball takes the bonus's points and colour (red and blue are compared), and within 0.6
		// s a ring in fondoefectos has grown to scale 2 and faded to 0.
		assertEquals(bo.puntos, b.puntos);
		assertEquals(bo.getColor().getRed(), b.getColor().getRed(), 0.001);
		assertEquals(bo.getColor().getBlue(), b.getColor().getBlue(), 0.001);
		IEntity anillo = a.fondoefectos.getChildByIndex(0);
		assertEquals(2f, ((Entity) anillo).getScaleX(), 0.001);
		assertEquals(0f, anillo.getAlpha(), 0.001);

		Bonus siguiente = a.bonuses.get(1);
		int xx = siguiente.xx, yy = siguiente.yy;
		// After this press, 10.5 s finds the second bonus mid-fade at alpha 0.3 with its body off;
		// 1.6 s later it sits at a new cell with alpha 0.6 and its body on.
		j.pulsar(300, 200);
		j.esperar(10.5);
		assertEquals(0.3f, siguiente.getAlpha(), 0.02);
		assertFalse(siguiente.body.isActive());
		j.esperar(1.6);
		assertTrue(siguiente.xx != xx || siguiente.yy != yy);
		assertEquals(0.6f, siguiente.getAlpha(), 0.001);
		assertTrue(siguiente.body.isActive());
		// The body's x is in Box2D metres of 32 units, at the sprite's x plus 30.
		assertEquals(siguiente.getX() + 30, siguiente.body.getPosition().x * 32, 0.01);
	}

	@Test
	public void atraparLlenaElPlatoYSumaUnPunto() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		j.pulsar(540, 127);
		// Each tick the hand puts the paddle under the lowest ball, until exactly one plate slot
		// holds a ball or 30 s pass.
		assertTrue(j.jugarHasta(30, j.atrapar, () -> a.plato[0] + a.plato[1] + a.plato[2] + a.plato[3] == 1));
		// Finds which of the four plate slots got the ball.
		int tipo = a.plato[0] == 1 ? 0 : a.plato[1] == 1 ? 1 : a.plato[2] == 1 ? 2 : 3;
		assertEquals(1f, a.platoimg[tipo].getAlpha(), 0);
		assertEquals("9", Jugador.texto(a.tfaltan[tipo]));
		// A caught ball leaves layerBolas, so the layer matches the balls that still have bodies.
		assertEquals("the caught ball leaves the scene", j.conCuerpo().size(), a.layerBolas.getChildCount());
		boolean otraVez = false;
		for (Ball b : j.enJuego())
			otraVez |= b.tipo == tipo + 1 && b.getY() < 100;
		assertTrue("the caught type drops again", otraVez);

		// A point raises the world's gravity by 1 above the standard 9.80665.
		assertTrue(j.jugarHasta(120, j.atrapar, () -> a._puntos == 1));
		assertEquals("1", Jugador.texto(a.tpuntos));
		assertEquals(9.80665f + 1, j.fisica().getWorld().getGravity().y, 0.0001);
		j.esperar(0.1);
		// Just after the point the brillo flash is above half alpha and rplato is above the top;
		// one second later rplato is back at y 0.
		assertTrue(a.brillo.getAlpha() > 0.5f);
		assertTrue(a.rplato.getY() < 0);
		j.esperar(1);
		assertEquals(0, a.rplato.getY(), 0.001);
		int llenos = 0;
		for (int t = 0; t < 4; t++) {
			llenos += a.plato[t];
			if (a.plato[t] == 0)
				assertEquals(0f, a.platoimg[t].getAlpha(), 0.001);
		}
		// Not every slot stays full after the point, and any empty slot's image is at alpha 0.
		assertTrue(llenos < 4);
	}

	@Test
	public void unaBolaQueCaeAlSueloVuelveACaer() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		j.pulsar(540, 127);
		// Lets the first balls appear before the paddle starts dodging.
		j.esperar(1.3);
		// Dodging lets balls fall past the paddle; NUMEROBOLAS reads 39 after the first miss.
		assertTrue(j.jugarHasta(30, j.esquivar, () -> a.NUMEROBOLAS < 40));
		assertEquals(39, a.NUMEROBOLAS);
		int tipo = -1;
		// The one counter at 8 marks the missed type.
		for (int t = 0; t < 4; t++)
			if (a.cuantosfaltan[t] == 8)
				tipo = t;
		assertEquals("8", Jugador.texto(a.tfaltan[tipo]));
		// A new ball replaced the fallen one, so four are still in play and the fallen one has
		// left layerBolas.
		assertEquals(4, j.enJuego().size());
		assertEquals("the fallen ball leaves the scene", 4, a.layerBolas.getChildCount());
		assertFalse(a.acabadisimo);
	}

	@Test
	public void alFinalCuentaLosPuntosYMuestraLosMejores() {
		// Five stored best scores with p1 the highest; a final score of 0 enters none of them, so
		// they stay as they are.
		Jugador.preferencias().edit().putInt("p1", 9).putInt("p2", 7).putInt("p3", 5).putInt("p4", 3).putInt("p5", 1).commit();
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		j.pulsar(540, 127);
		// The game ends here because a colour runs out (one counter at 0), and the HUD hides.
		assertTrue(j.jugarHasta(150, j.esquivar, () -> a.acabadisimo));
		boolean sinFicha = false;
		for (int t = 0; t < 4; t++)
			sinFicha |= a.cuantosfaltan[t] == 0;
		assertTrue(sinFicha);
		assertFalse(a.getEngine().getCamera().getHUD().isVisible());
		// The end screen is the scene's last child; its first child's first child is the score
		// circle, showing 0 at scale 0.6 and y 450 - 143 - 350 = -43.
		j.esperar(2);
		Entity fin = (Entity) a.escena.getChildByIndex(a.escena.getChildCount() - 1);
		Entity circulo = (Entity) fin.getChildByIndex(0).getChildByIndex(0);
		assertEquals("0", Jugador.texto(circulo.getChildByIndex(0)));
		assertEquals(0.6f, circulo.getScaleX(), 0.001);
		assertEquals(450 - 143 - 350, circulo.getY(), 0.01);
		String[] esperado = { "9", "7", "5", "3", "1" };
		for (int fila = 0; fila < 5; fila++) {
			// Children 1 to 5 are the rows, each with its value as its last child; after 2 s they
			// rest at x 50 with no modifiers left.
			Entity rect = (Entity) fin.getChildByIndex(fila + 1);
			assertEquals(50, rect.getX(), 0.01);
			assertEquals(esperado[fila], Jugador.texto(rect.getChildByIndex(rect.getChildCount() - 1)));
			assertEquals(0, rect.getEntityModifierCount());
		}
		// Child 6 also ends at x 50.
		assertEquals(50, fin.getChildByIndex(6).getX(), 0.01);
		assertEquals(9, Jugador.preferencias().getInt("p1", -1));
		assertEquals(1, Jugador.preferencias().getInt("p5", -1));
	}

	@Test
	public void otraVezReiniciaLaPartida() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		// Ends at once with score 0; the press at (300, 775) then finishes this activity and
		// starts the same one again.
		ReglasTest.terminar(j, 0);
		assertFalse(a.isFinishing());
		j.pulsar(300, 775);
		assertTrue(a.isFinishing());
		Intent siguiente = shadowOf(a).getNextStartedActivity();
		assertEquals(a.getIntent().getComponent(), siguiente.getComponent());
	}
}
