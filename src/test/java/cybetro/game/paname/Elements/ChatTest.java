/*
 * Runs one Chat in a real Box2D world, without a screen, and checks the jump sound through the
 * mocked audio. A contact with a tree plays the jump at volume 0.9 and pitch 0.8. A second contact
 * while the cat is still rising plays nothing. Once the cat has fallen back, a contact with the
 * bus plays at volume 1 and pitch 1.4.
 */
package cybetro.game.paname.Elements;

import static cybetro.game.paname.JeuSansEcran.champ;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import cybetro.game.paname.JeuSansEcran;
import cybetro.game.paname.Textures.AllTexturesLoader;

public class ChatTest {

	@Test
	public void leSautSonneSelonLaSurfaceEtPasDeuxFois() throws Exception {
		JeuSansEcran.largeur = 720;
		JeuSansEcran.hauteur = 1280;
		// RETURNS_MOCKS makes every Sound the game creates a mock, so the static sonJump can be
		// verified.
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		Gdx.app.getPreferences("PanamePrefs").clear();
		Saves.chargementDonnees();
		AllTexturesLoader.load();
		World monde = new World(new Vector2(0, -10), true);
		Chat chat = new Chat();
		chat.init(720, 1280, monde, 128);
		chat.create(140, 954);
		// With a Class as receiver, champ reads the static field.
		Sound son = (Sound) champ(Chat.class, "sonJump");
		Body arbre = monde.createBody(new BodyDef());
		arbre.setUserData("arbre");
		Body bus = monde.createBody(new BodyDef());
		bus.setUserData("bus");
		chat.saute(arbre);
		verify(son).play(0.9f, 0.8f, 1f);
		// Still rising: a second contact does not relaunch the jump.
		chat.saute(bus);
		verify(son, never()).play(1f, 1.4f, 1f);
		// Forty steps of 1/60 s under a gravity of -10 give the cat time to come back down.
		for (int i = 0; i < 40; i++) monde.step(1 / 60f, 12, 4);
		chat.saute(bus);
		verify(son).play(1f, 1.4f, 1f);
	}
}
