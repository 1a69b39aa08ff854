/*
 * Checks GameScreen's input edge cases. The pause button works only in play, and only on a tap
 * that does not move. BACK is ignored while the whirl closes and during fades, and BACK leaves the
 * options. Touches away from every button change nothing. None of this exits the application.
 */
package cybetro.game.paname.Screens;

import static cybetro.game.paname.JeuSansEcran.champ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import cybetro.game.paname.Elements.Saves;
import cybetro.game.paname.JeuSansEcran;

public class GameScreenTest {

	@Test
	public void laPauseVeutUnTapEnJeu() throws Exception {
		JeuSansEcran j = new JeuSansEcran(mock(AdsDisplayInterface.class));
		j.jusqua(1, 200);
		j.toucher("spritePlay");
		j.jusqua(3, 20);
		j.toucher("spritePause");
		// In state 3 the pause tap is ignored.
		assertEquals(3, j.etat());
		j.jusqua(4, 20);
		// Down on the pause button, up 40 units further, still on it: a drag, no pause.
		Sprite pause = (Sprite) champ(j.jeu, "spritePause");
		Vector3 bas = j.ecran(pause.getX() + 100, pause.getY() + 75);
		Vector3 haut = j.ecran(pause.getX() + 60, pause.getY() + 75);
		j.jeu.touchDown((int) bas.x, (int) bas.y, 0, 0);
		j.jeu.touchUp((int) haut.x, (int) haut.y, 0, 0);
		// The finger moved between down and up, so the game stays in play.
		assertEquals(4, j.etat());
		j.toucher("spritePause");
		assertEquals(5, j.etat());
	}

	@Test
	public void backEtToucherHorsDesBoutons() throws Exception {
		JeuSansEcran j = new JeuSansEcran(mock(AdsDisplayInterface.class));
		Application app = Gdx.app;
		Gdx.app = spy(app);
		try {
			// BACK does nothing while the whirl closes or during a fade.
			j.jeu.keyDown(Keys.BACK);
			assertEquals(0, j.etat());
			j.jusqua(1, 200);
			// A touch away from every button changes nothing.
			OrthographicCamera cam = (OrthographicCamera) champ(j.jeu, "cam");
			// The view's centre, converted to screen coordinates, lies on no menu button.
			Vector3 milieu = j.ecran(cam.position.x, cam.position.y);
			j.jeu.touchDown((int) milieu.x, (int) milieu.y, 0, 0);
			assertEquals(1, j.etat());
			j.toucher("spriteOptions");
			j.jeu.keyDown(Keys.BACK);
			// BACK while entering the options (state 9) is ignored.
			assertEquals(9, j.etat());
			j.jusqua(11, 40);
			Vector3 coin = j.ecran(cam.position.x - 300, cam.position.y - 500);
			j.jeu.touchDown((int) coin.x, (int) coin.y, 0, 0);
			assertEquals(11, j.etat());
			// A touch in the options' lower-left corner toggles neither setting.
			assertTrue(Saves.jouerSound() && Saves.jouerMusic());
			// BACK leaves the options.
			j.jeu.keyDown(Keys.BACK);
			assertEquals(12, j.etat());
			j.jusqua(1, 200);
			j.toucher("spritePlay");
			j.jeu.keyDown(Keys.BACK);
			// BACK just after Play, in state 2, is ignored.
			assertEquals(2, j.etat());
			// Through all of these BACK presses, exit is never called.
			verify(Gdx.app, never()).exit();
		} finally {
			Gdx.app = app;
		}
	}
}
