/*
 * Checks the rules play rests on by driving MainActivity through Jugador, often setting its fields
 * directly to reach a state fast. It covers the stored top five and how a new score enters it, the
 * two ways a game ends, the extra round on the seventh point, and bonuses that move on a grid
 * without sharing a cell. terminar ends a game by zeroing NUMEROBOLAS and waiting three seconds,
 * and fila reads one row of the end screen that terminar returns.
 */
package alnezo.leoncomegamba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that play rests on: the five best, how a game ends, where bonuses go. */
@RunWith(RobolectricTestRunner.class)
public class ReglasTest {
	/** Ends the game at once, with this score, as perder() does after the last miss. */
	static Entity terminar(Jugador j, int puntos) {
		j.juego._puntos = puntos;
		// With NUMEROBOLAS at 0 the game ends; three seconds lets the end screen be built as the
		// scene's last child.
		j.juego.NUMEROBOLAS = 0;
		j.esperar(3);
		assertTrue(j.juego.acabadisimo);
		return (Entity) j.juego.escena.getChildByIndex(j.juego.escena.getChildCount() - 1);
	}

	static String fila(Entity fin, int i) {
		Entity rect = (Entity) fin.getChildByIndex(i + 1);
		return Jugador.texto(rect.getChildByIndex(rect.getChildCount() - 1));
	}

	@Test
	public void losCincoMejoresQuedanEnOrdenYLaPuntuacionActualParpadea() {
		SharedPreferences sp = Jugador.preferencias();
		sp.edit().putInt("p1", 50).putInt("p2", 40).putInt("p3", 30).putInt("p4", 20).putInt("p5", 10).commit();
		Jugador j = new Jugador(false);
		Entity fin = terminar(j, 35);
		// 35 goes between 40 and 30, pushing 10 out of the five.
		int[] esperado = { 50, 40, 35, 30, 20 };
		for (int i = 0; i < 5; i++) {
			assertEquals(esperado[i], sp.getInt("p" + (i + 1), -1));
			assertEquals(esperado[i] + "", fila(fin, i));
		}
		// Child 3 is row index 2, the new 35; it blinks while the other rows stay at alpha 0.6.
		Entity actual = (Entity) fin.getChildByIndex(3);
		float antes = actual.getAlpha();
		j.esperar(0.25);
		assertNotEquals(antes, actual.getAlpha(), 0.05);
		for (int i : new int[] { 1, 2, 4, 5 })
			assertEquals(0.6f, fin.getChildByIndex(i).getAlpha(), 0.001);

		// A second game scoring 0 leaves the table as it was.
		Entity otraVez = terminar(new Jugador(false), 0);
		for (int i = 0; i < 5; i++)
			assertEquals(esperado[i] + "", fila(otraVez, i));
		assertEquals(20, sp.getInt("p5", -1));
	}

	@Test
	public void laPartidaAcabaSinFichasOTrasCuarentaFallos() {
		Jugador porFallos = new Jugador(false);
		MainActivity a = porFallos.juego;
		// One miss left: the first ball that falls ends the game, though every colour still has
		// balls.
		a.NUMEROBOLAS = 1;
		porFallos.pulsar(540, 127);
		assertTrue(porFallos.jugarHasta(30, porFallos.esquivar, () -> a.acabadisimo));
		assertEquals(0, a.NUMEROBOLAS);
		for (int t = 0; t < 4; t++)
			assertTrue(a.cuantosfaltan[t] > 0);

		Jugador sinFichas = new Jugador(false);
		MainActivity b = sinFichas.juego;
		// One ball per colour: after four drops no colour has any left, yet the game ends only at
		// the first miss, leaving NUMEROBOLAS at 39.
		b.cuantosfaltan = new int[] { 1, 1, 1, 1 };
		sinFichas.pulsar(540, 127);
		sinFichas.esperar(1.3);
		assertFalse("no ball has missed yet", b.acabadisimo);
		assertTrue(sinFichas.jugarHasta(30, sinFichas.esquivar, () -> b.acabadisimo));
		assertEquals(39, b.NUMEROBOLAS);
	}

	@Test
	public void cadaSeptimoPuntoSueltaOtraRonda() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		// Starting at 5 brings the sixth and seventh points within reach.
		a._puntos = 5;
		j.pulsar(540, 127);
		assertTrue(j.jugarHasta(120, j.atrapar, () -> a._puntos == 6));
		j.esperar(1.3);
		// At 6 points there are still four bodies; the seventh point doubles them to eight.
		assertEquals(4, j.conCuerpo().size());
		assertTrue(j.jugarHasta(120, j.atrapar, () -> a._puntos == 7));
		j.esperar(1.3);
		assertEquals("each round keeps four bodies, as every ball that goes drops again", 8, j.conCuerpo().size());
	}

	@Test
	public void unBonusMovidoNuncaCaeEnUnaCeldaOcupada() {
		Jugador j = new Jugador(false);
		MainActivity a = j.juego;
		j.pulsar(300, 200);
		Set<String> vistas = new HashSet<String>();
		for (int paso = 0; paso < 130; paso++) {
			j.esperar(0.5);
			Set<String> celdas = new HashSet<String>();
			for (Bonus bo : a.bonuses) {
				celdas.add(bo.xx + "," + bo.yy);
				if (bo.body.isActive()) {
					// Cell to pixels: columns 100 apart from 50, even rows shifted 50 right, rows
					// 50 apart from 350; cell (2, 1) gives (250, 400) and (2, 2) gives (300, 450),
					// and the body stores these divided by 32.
					float x = bo.xx * 100 + 50 + (bo.yy % 2 == 0 ? 50 : 0), y = bo.yy * 50 + 50 + 300;
					assertEquals(x, bo.body.getPosition().x * 32, 0.01);
					assertEquals(y, bo.body.getPosition().y * 32, 0.01);
				}
			}
			// Three distinct cells at every half second means no two bonuses ever share one.
			assertEquals(3, celdas.size());
			vistas.addAll(celdas);
		}
		// Over 65 s at least six cells have been used, so the bonuses do move.
		assertTrue(vistas.size() >= 6);
	}
}
