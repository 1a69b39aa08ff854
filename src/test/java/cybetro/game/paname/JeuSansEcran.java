package cybetro.game.paname;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import cybetro.game.paname.Elements.Plateau;
import cybetro.game.paname.Screens.AdsDisplayInterface;
import cybetro.game.paname.Screens.GameScreen;

/**
 * The game on libGDX's headless backend: a GL20 mock that compiles every shader, a screen of a
 * chosen size and audio mocks, then the real PanameGame driven as the backend drives it.
 */
public class JeuSansEcran {

	public static int largeur, hauteur;

	static {
		// The loop of the headless application never renders: the tests call the game themselves.
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return largeur;
			}

			@Override
			public int getHeight() {
				return hauteur;
			}
		};
	}

	public final PanameGame game;
	public final GameScreen jeu;

	/**
	 * Starts the game on a screen of the given size, with cleared preferences unless garder, and
	 * runs the splash until it shows GameScreen.
	 */
	public JeuSansEcran(AdsDisplayInterface pubs, int p_largeur, int p_hauteur, boolean garder) throws Exception {
		largeur = p_largeur;
		hauteur = p_hauteur;
		if (!garder) {
			Gdx.app.getPreferences("PanamePrefs").clear();
			Gdx.app.getPreferences("PanamePrefs").flush();
		}
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		PanameGame.jeu = null;
		game = new PanameGame(pubs);
		game.create();
		game.resize(largeur, hauteur);
		long fin = System.currentTimeMillis() + 10000;
		while (game.getScreen() != PanameGame.jeu) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("GameScreen never shown");
			game.render();
			Thread.sleep(10);
		}
		jeu = PanameGame.jeu;
	}

	public JeuSansEcran(AdsDisplayInterface pubs) throws Exception {
		this(pubs, 720, 1280, false);
	}

	public void frames(int combien) {
		for (int i = 0; i < combien; i++) game.render();
	}

	public int etat() throws Exception {
		return (Byte) champ(jeu, "gameState");
	}

	/** Renders until the game reaches the state, at most limite frames. */
	public void jusqua(int etat, int limite) throws Exception {
		for (int i = 0; i < limite && etat() != etat; i++) game.render();
		if (etat() != etat) throw new AssertionError("state " + etat() + " instead of " + etat);
	}

	/** From the menu to play (state 4) through the play button. */
	public void jouer() throws Exception {
		jusqua(1, 200);
		toucher("spritePlay");
		jusqua(4, 100);
	}

	/**
	 * A drag around the ring's centre, one step and one frame at a time; a negative angle turns
	 * clockwise. Stops early if the game leaves play.
	 */
	public void glisser(float degres, int pas) throws Exception {
		Plateau plateau = (Plateau) champ(jeu, "plateau");
		double angle = Math.toRadians(-60);
		Vector3 v = null;
		for (int i = 0; i <= pas && etat() == 4; i++) {
			v = ecran(plateau.getPositionX() + 400 * (float) Math.cos(angle), plateau.getPositionY() + 400 * (float) Math.sin(angle));
			if (i == 0) jeu.touchDown((int) v.x, (int) v.y, 0, 0);
			else jeu.touchDragged((int) v.x, (int) v.y, 0);
			game.render();
			angle += Math.toRadians(degres / pas);
		}
		jeu.touchUp((int) v.x, (int) v.y, 0, 0);
	}

	/** The screen point of a world point, through GameScreen's camera. */
	public Vector3 ecran(float x, float y) throws Exception {
		Vector3 v = ((OrthographicCamera) champ(jeu, "cam")).project(new Vector3(x, y, 0));
		v.y = hauteur - v.y;
		return v;
	}

	/** A tap, down and up, on the centre of one of GameScreen's sprites. */
	public void toucher(String sprite) throws Exception {
		Sprite s = (Sprite) champ(jeu, sprite);
		Vector3 v = ecran(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
		jeu.touchDown((int) v.x, (int) v.y, 0, 0);
		jeu.touchUp((int) v.x, (int) v.y, 0, 0);
	}

	public static Object champ(Object objet, String nom) throws Exception {
		Class<?> classe = objet instanceof Class ? (Class<?>) objet : objet.getClass();
		Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f.get(objet instanceof Class ? null : objet);
	}
}
