/*
 * Checks Saves on cleared preferences. It expects a best score of 0 with sound and music on, and
 * each gestion call to flip its flag. chargementDonnees must bring back what enregistrement
 * stored, not the changes made after it.
 */
package cybetro.game.paname.Elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

import cybetro.game.paname.JeuSansEcran;

public class SavesTest {

	@Test
	public void defautsBasculesEtEnregistrement() {
		JeuSansEcran.largeur = 720;
		Gdx.app.getPreferences("PanamePrefs").clear();
		Saves.chargementDonnees();
		assertEquals(0, Saves.getBestScore());
		assertTrue(Saves.jouerSound());
		assertTrue(Saves.jouerMusic());
		Saves.gestionSound();
		Saves.gestionMusic();
		// Two toggles bring the music back on.
		Saves.gestionMusic();
		assertFalse(Saves.jouerSound());
		assertTrue(Saves.jouerMusic());
		Saves.bestScore(42);
		Saves.enregistrement();
		Saves.bestScore(3);
		Saves.gestionSound();
		// The best score of 3 and the sound switched back on were not stored, so the reload shows
		// 42 and sound off.
		Saves.chargementDonnees();
		assertEquals(42, Saves.getBestScore());
		assertFalse(Saves.jouerSound());
	}
}
