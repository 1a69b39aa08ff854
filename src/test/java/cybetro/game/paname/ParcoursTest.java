/*
 * Plays the whole game through JeuSansEcran and follows GameScreen's gameState numbers: 0 while
 * the whirl closes, 1 in the menu and 2 and 3 while a game is set up. Then come 4 in play, 5 in
 * pause, 6 on the way back to the menu, 7 at game over, 8 when replaying, and 9 to 12 into and out
 * of the options. Each test starts a new headless game with a mocked ad service. It checks sounds,
 * saved settings, ads, exit and resizing through private fields read by name.
 */
package cybetro.game.paname;

import static cybetro.game.paname.JeuSansEcran.champ;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.physics.box2d.Body;

import cybetro.game.paname.Elements.Chat;
import cybetro.game.paname.Elements.Plateau;
import cybetro.game.paname.Elements.Saves;
import cybetro.game.paname.Screens.AdsDisplayInterface;
import cybetro.game.paname.Screens.GameScreen;
import cybetro.game.paname.Textures.AllTexturesLoader;

/** One test a job of ../shared/JOBS.md, through the game as the backend drives it. */
public class ParcoursTest {

	/**
	 * JUnit builds a new test object for each test, so each test counts ad calls on its own mock.
	 */
	private final AdsDisplayInterface pubs = mock(AdsDisplayInterface.class);

	private static Plateau plateau(JeuSansEcran j) throws Exception {
		return (Plateau) champ(j.jeu, "plateau");
	}

	private static int[] bases(JeuSansEcran j) throws Exception {
		return (int[]) champ(plateau(j), "baseOccupeeParQui");
	}

	/**
	 * music is static on GameScreen, so it is read with the class as receiver.
	 */
	private static Music musique() throws Exception {
		return (Music) champ(GameScreen.class, "music");
	}

	/** The text the font drew last. */
	private static String texte(JeuSansEcran j) throws Exception {
		StringBuilder s = new StringBuilder();
		for (GlyphRun run : ((BitmapFont) champ(j.jeu, "font")).getCache().getLayouts().first().runs)
			for (BitmapFont.Glyph g : run.glyphs) s.append((char) g.id);
		return s.toString();
	}

	@Test
	public void demarrage() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		assertSame(PanameGame.jeu, j.game.getScreen());
		// Start-up loads ads exactly once.
		verify(pubs, times(1)).loadAds();
	}

	@Test
	public void menu() throws Exception {
		// garder keeps this stored best score, which the menu shows as "7m".
		Gdx.app.getPreferences("PanamePrefs").putInteger("bestScore", 7);
		JeuSansEcran j = new JeuSansEcran(pubs, 720, 1280, true);
		int frames = 0;
		while (j.etat() == 0) {
			j.frames(1);
			frames++;
		}
		assertEquals(1, j.etat());
		// The whirl takes about 100 frames, between 95 and 105.
		assertTrue("whirl closed in " + frames, frames >= 95 && frames <= 105);
		verify(musique(), atLeastOnce()).play();
		// The whirl leaves the ring turned by more than 0.2 radians clockwise.
		assertTrue(plateau(j).getBodyAngle() < -0.2f);
		// Base 3's piece passed the sensor and was put on base 5.
		assertEquals(13, bases(j)[5]);
		assertEquals("7m", texte(j));
	}

	@Test
	public void options() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jusqua(1, 200);
		j.toucher("spriteOptions");
		// The options tap switches the state at once; state 11 comes a few frames later.
		assertEquals(9, j.etat());
		j.jusqua(11, 40);
		j.toucher("spriteSound");
		assertFalse(Saves.jouerSound());
		// The sprite's atlas region moves to show the off state: 262 for sound, 784 for music off
		// and 523 for music back on.
		assertEquals(262, ((Sprite) champ(j.jeu, "spriteSound")).getRegionX());
		j.toucher("spriteMusic");
		assertFalse(Saves.jouerMusic());
		assertEquals(784, ((Sprite) champ(j.jeu, "spriteMusic")).getRegionX());
		// Switching the music off pauses the shared music.
		verify(musique()).pause();
		j.toucher("spriteMusic");
		assertTrue(Saves.jouerMusic());
		assertEquals(523, ((Sprite) champ(j.jeu, "spriteMusic")).getRegionX());
		j.toucher("spriteMenu");
		// spriteMenu in the options gives state 12, which fades back to 0.
		assertEquals(12, j.etat());
		j.jusqua(0, 20);
	}

	@Test
	public void nouvellePartie() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jusqua(1, 200);
		j.toucher("spritePlay");
		// The Play tap gives state 2 at once and state 3 within 20 frames.
		assertEquals(2, j.etat());
		j.jusqua(3, 20);
		int[] types = (int[]) champ(plateau(j), "morceauQuelType");
		assertEquals("[0, 1, 2, 1, 1]", Arrays.toString(Arrays.copyOf(types, 5)));
		// Bases 4 and 5 are empty (100), and the types run down from 13 to 4 around the rest of
		// the ring.
		assertEquals("[3, 2, 1, 0, 100, 100, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4]", Arrays.toString(bases(j)));
		// The cat's body exists once the game is set up.
		assertNotNull(champ(champ(j.jeu, "chat"), "bodyChat"));
		j.jusqua(4, 20);
	}

	@Test
	public void jeu() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jouer();
		// The cat lands on the roof of piece 3, a house of type 1.
		j.frames(60);
		verify((Sound) champ(Chat.class, "sonJump"), atLeastOnce()).play(0.9f, 1f, 1f);
		// No move: the hand hint comes after about 240 frames and sweeps three times. A slow frame
		// among the 60 above already counts, so the wait is counted from temps.
		int frames = (Integer) champ(j.jeu, "temps");
		while (!(Boolean) champ(j.jeu, "dessinerMain") && frames < 400) {
			Thread.sleep(11);
			j.frames(1);
			frames++;
		}
		// The hint is expected between 235 and 260 frames after the move stopped.
		assertTrue("hand after " + frames, frames >= 235 && frames <= 260);
		j.frames(100);
		// The hint is still showing 100 frames later and gone 60 frames after that.
		assertTrue((Boolean) champ(j.jeu, "dessinerMain"));
		j.frames(60);
		assertFalse((Boolean) champ(j.jeu, "dessinerMain"));
		// A clockwise drag spins the ring: the score counts its degrees / 4.
		j.glisser(-40, 10);
		// A clockwise turn gives a negative angle, so it is negated. For example, a turn of 30°
		// would give a score of 7.
		float degres = (float) -Math.toDegrees(plateau(j).getBodyCentre().getAngle());
		assertTrue(degres > 20);
		assertEquals((int) degres / 4, champ(j.jeu, "score"));
		// Base 3's piece, the first of the sequence, went two bases on, to base 5.
		assertEquals(0, bases(j)[5]);
		// Pieces moved forward, so compteurUp passed its starting 13.
		assertTrue((Integer) champ(plateau(j), "compteurUp") > 13);
		// From a score of 12 the hand no longer shows.
		j.glisser(-60, 10);
		assertFalse((Boolean) champ(j.jeu, "mainBouge"));
	}

	@Test
	public void pause() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jouer();
		j.toucher("spritePause");
		// Pausing freezes the world: the cat's height does not change at all over 30 frames.
		assertEquals(5, j.etat());
		Body chat = (Body) champ(champ(j.jeu, "chat"), "bodyChat");
		float y = chat.getPosition().y;
		j.frames(30);
		assertEquals(y, chat.getPosition().y, 0f);
		j.toucher("spritePlay");
		assertEquals(4, j.etat());
		// BACK toggles between play and pause.
		j.jeu.keyDown(Keys.BACK);
		assertEquals(5, j.etat());
		j.jeu.keyDown(Keys.BACK);
		assertEquals(4, j.etat());
		j.toucher("spritePause");
		j.toucher("spriteMenu");
		// The menu from pause gives state 6, which fades back to 0.
		assertEquals(6, j.etat());
		j.jusqua(0, 20);
	}

	@Test
	public void perdu() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jouer();
		// Counter-clockwise, the hole of piece 0 comes under the cat.
		j.glisser(120, 120);
		// Losing reaches state 7 within 200 frames and plays the static game-over sound.
		j.jusqua(7, 200);
		verify((Sound) champ(GameScreen.class, "sonGameOver")).play();
		Sprite carte = (Sprite) champ(j.jeu, "spriteGameOver");
		// The game-over card starts larger than full size and settles at exactly 1 within 10
		// frames.
		assertTrue(carte.getScaleX() > 1);
		j.frames(10);
		assertEquals(1, carte.getScaleX(), 0f);
		j.toucher("spritePlay");
		// Play from game over gives state 8, which leads back to play.
		assertEquals(8, j.etat());
		j.jusqua(4, 40);
		j.glisser(120, 120);
		j.jusqua(7, 200);
		j.jeu.keyDown(Keys.BACK);
		// BACK at game over heads for the menu, with perdu set.
		assertEquals(6, j.etat());
		assertTrue((Boolean) champ(j.jeu, "perdu"));
		j.jusqua(0, 20);
	}

	@Test
	public void meilleurScoreEtReglagesGardes() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		j.jusqua(1, 200);
		j.toucher("spriteOptions");
		j.jusqua(11, 40);
		// Sound is switched off in the options before the game, so that setting must persist too.
		j.toucher("spriteSound");
		j.toucher("spriteMenu");
		j.jouer();
		j.glisser(-20, 10);
		int score = (Integer) champ(j.jeu, "score");
		assertTrue(score > 0);
		// Closing the window: the host pauses, then disposes of the game.
		j.game.pause();
		j.game.dispose();
		// This reads the file the headless backend writes under .prefs/, which proves the values
		// were flushed to disk and not only held in memory.
		Preferences fichier = new HeadlessPreferences("PanamePrefs", ".prefs/");
		assertEquals(score, fichier.getInteger("bestScore"));
		assertFalse(fichier.getBoolean("jouerSound"));
		assertTrue(fichier.getBoolean("jouerMusic"));
		// A restart that keeps preferences shows the saved score in the menu, with sound still
		// off.
		j = new JeuSansEcran(pubs, 720, 1280, true);
		j.jusqua(1, 200);
		assertEquals(score + "m", texte(j));
		assertFalse(Saves.jouerSound());
	}

	@Test
	public void pubs() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		for (int partie = 1; partie <= 7; partie++) {
			j.jouer();
			// showAds counts by game: 0 for games 1 to 3, 1 for games 4 to 6 and 2 at game 7.
			verify(pubs, times(partie < 4 ? 0 : partie < 7 ? 1 : 2)).showAds();
			j.jeu.keyDown(Keys.BACK);
			// BACK pauses the game, and the menu button leads back to state 0 for the next game.
			j.toucher("spriteMenu");
			j.jusqua(0, 20);
		}
		// By the end, the interstitial has been requested twice.
		verify(pubs, times(2)).showInterstitialAd(any(Runnable.class));
	}

	@Test
	public void quitter() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		Application app = Gdx.app;
		// The spy records exit(), and finally puts the plain app back for later tests.
		Gdx.app = spy(app);
		try {
			j.jusqua(1, 200);
			// BACK in the menu quits the application.
			j.jeu.keyDown(Keys.BACK);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	public void redimension() throws Exception {
		JeuSansEcran j = new JeuSansEcran(pubs);
		OrthographicCamera cam = (OrthographicCamera) champ(j.jeu, "cam");
		Sprite page = (Sprite) champ(j.jeu, "spritePageBasDroite");
		JeuSansEcran.largeur = 1920;
		JeuSansEcran.hauteur = 1080;
		j.game.resize(1920, 1080);
		// In landscape the view is 1080 wide. The bottom-right page sprite's right edge sits half
		// that width, 540, right of the camera's centre, with its bottom on the view's bottom.
		assertEquals(1080, cam.viewportWidth, 0f);
		assertEquals(cam.position.x + 540, page.getX() + page.getWidth(), 0.01f);
		assertEquals(cam.position.y - cam.viewportHeight / 2, page.getY(), 0.01f);
		JeuSansEcran.largeur = 1080;
		JeuSansEcran.hauteur = 1920;
		j.game.resize(1080, 1920);
		// In portrait 1080x1920 the view is 720 wide, so the same edge sits at the camera's centre
		// plus 360.
		assertEquals(720, cam.viewportWidth, 0f);
		assertEquals(cam.position.x + 360, page.getX() + page.getWidth(), 0.01f);
	}

	@Test
	public void petitEcran() throws Exception {
		new JeuSansEcran(pubs, 480, 800, false);
		// A 480x800 screen loads the small textures.
		assertEquals("gfx/alll2.png", ((FileTextureData) AllTexturesLoader.textureAll2.getTextureData()).getFileHandle().path());
		assertEquals("gfx/frontSmall.png", ((FileTextureData) AllTexturesLoader.textureBig.getTextureData()).getFileHandle().path());
	}
}
