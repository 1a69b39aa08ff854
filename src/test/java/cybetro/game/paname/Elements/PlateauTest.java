/*
 * Checks Plateau's ring logic without rendering. It covers the random draw of piece types by bands
 * and the intro pieces that never put two holes in a row. It covers contacts that send a piece two
 * bases forward or back and move compteurUp and compteurDown, a roof on every house, and the
 * counters' restart. Private fields are read by name through JeuSansEcran.champ, so renaming them
 * breaks these tests.
 */
package cybetro.game.paname.Elements;

import static cybetro.game.paname.JeuSansEcran.champ;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import cybetro.game.paname.JeuSansEcran;
import cybetro.game.paname.Textures.AllTexturesLoader;

public class PlateauTest {

	private Plateau plateau;
	private Body[] bases;

	/**
	 * Each test gets a fresh Plateau on a 720x1280 screen, with the textures loaded before init.
	 */
	@Before
	public void plateau() throws Exception {
		JeuSansEcran.largeur = 720;
		JeuSansEcran.hauteur = 1280;
		AllTexturesLoader.load();
		plateau = new Plateau();
		plateau.init(720, 1280, new World(new Vector2(0, -10), true), 128);
		// The tests index these base bodies from 0 to 15 and wrap with % 16.
		bases = (Body[]) champ(plateau, "bodyBase");
	}

	private int entier(String nom) throws Exception {
		return (Integer) champ(plateau, nom);
	}

	@Test
	public void tirageAuSortSuitLesPoolsEtLesSeuilsDesBandes() throws Exception {
		// The draw is random, so it is repeated to catch an unlucky sequence.
		for (int essai = 0; essai < 20; essai++) {
			plateau.tirageAuSort();
			int[] types = (int[]) champ(plateau, "morceauQuelType");
			assertArrayEquals(new int[] {0, 1, 2, 1, 1}, Arrays.copyOf(types, 5));
			int compte = 0;
			for (int i = 5; i < types.length; i++) {
				boolean arbreCompte = i >= 16 && i < 32 && types[i] == 11;
				// Indices below 16 allow types up to 2, and 16 to 31 up to 4 or a tree (11), which
				// counts like a hole. From 32 on, types go up to 13.
				assertTrue(i + ": " + types[i], types[i] <= (i < 16 ? 2 : i < 32 ? 4 : 13) || arbreCompte);
				// Once a band's threshold of type-0 draws is reached, the next draw has no 0.
				if (compte == (i < 16 ? 1 : i < 32 ? 2 : i < 512 ? 3 : 4)) {
					assertNotEquals(i + " after " + compte, 0, types[i]);
					assertFalse(arbreCompte);
					compte = 0;
				}
				// compte counts holes since the last forced non-hole, so it is not reset by other
				// types. In the first band (threshold 1), every 0 must be followed by a non-zero
				// type.
				if (types[i] == 0 || arbreCompte) compte++;
			}
		}
	}

	@Test
	public void morceauIntroNeFaitJamaisDeuxTrousDeSuite() throws Exception {
		// previous holds the type morceauIntro placed last.
		int avant = entier("previous");
		for (int i = 0; i < 1000; i++) {
			plateau.morceauIntro(0, 6);
			int type = entier("previous");
			assertTrue(type <= 10);
			assertFalse(avant == 0 && type == 0);
			avant = type;
		}
	}

	@Test
	public void gestionContactsEnvoieLeMorceauDeuxBasesPlusLoin() throws Exception {
		// This sets the occupancy to [3, 2, 1, 0, 100, 100, 13 … 4], so base 4 holds 100, the
		// empty mark.
		plateau.miseEnPlaceJeu();
		int[] occupee = (int[]) champ(plateau, "baseOccupeeParQui");
		// An empty base changes nothing.
		plateau.gestionContacts(bases[4]);
		assertFalse((Boolean) champ(plateau, "mettreNouveauMorceau"));
		// Below the centre: two bases on, one type up, 15 wrapping to 1.
		plateau.gestionContacts(bases[15]);
		// Base 15 lies below the centre, so the target is (15 + 2) % 16 = 1. compteurUp goes from
		// 13 to 14 and compteurDown from 0 to 1.
		assertEquals(1, entier("surQuelleBaseChange"));
		assertEquals(14, entier("compteurUp"));
		assertEquals(1, entier("compteurDown"));
		// position() applies the move. Base 15 becomes empty and base 1 gets the type 4 that base
		// 15 held.
		plateau.position();
		assertEquals(100, occupee[15]);
		assertEquals(4, occupee[1]);
		// Above the centre: two bases back, one type down, 0 wrapping to 14; below type 0 of the
		// sequence the type stays 0.
		float haut = plateau.getBodyCentre().getPosition().y + 1;
		bases[0].setTransform(bases[0].getPosition().x, haut, 0);
		bases[2].setTransform(bases[2].getPosition().x, haut, 0);
		plateau.gestionContacts(bases[0]);
		assertEquals(14, entier("surQuelleBaseChange"));
		plateau.position();
		plateau.gestionContacts(bases[2]);
		plateau.position();
		assertEquals(12, entier("compteurUp"));
		assertEquals(-1, entier("compteurDown"));
		// Trace: base 0's type 3 goes to base 14 and base 2's type 1 goes to base 0. compteurUp
		// drops 14 → 13 → 12, and compteurDown drops 1 → 0 → -1.
		assertEquals(3, occupee[14]);
		assertEquals(1, occupee[0]);
	}

	@Test
	public void chaqueMaisonPorteUnToit() throws Exception {
		Body[] morceaux = (Body[]) champ(plateau, "bodyMorceau");
		for (int type = 1; type <= 13; type++) {
			// Slot 0 is rebuilt for each house type from 1 to 13, and its first body must carry
			// "toit".
			plateau.creationMorceau(0, type, 6);
			assertEquals("type " + type, "toit", morceaux[0].getUserData());
		}
	}

	@Test
	public void lesCompteursRepartentAuDebutA1999() throws Exception {
		plateau.miseEnPlaceJeu();
		float bas = plateau.getBodyCentre().getPosition().y - 1;
		// With every base below the centre, every contact moves forward.
		for (Body base : bases) base.setTransform(base.getPosition().x, bas, 0);
		int base = 15;
		for (int i = 0; i < 1985; i++) {
			plateau.gestionContacts(bases[base]);
			plateau.position();
			// Following the moved piece, the bases run 15, 1, 3 … two at a time.
			base = (base + 2) % 16;
		}
		// After 1985 forward moves, compteurUp is 13 + 1985 = 1998 and compteurDown is 0 + 1985 =
		// 1985.
		assertEquals(1998, entier("compteurUp"));
		assertEquals(1985, entier("compteurDown"));
		plateau.gestionContacts(bases[base]);
		// One more contact restarts both counters, at 13 and 0, instead of reaching 1999.
		assertEquals(13, entier("compteurUp"));
		assertEquals(0, entier("compteurDown"));
	}
}
