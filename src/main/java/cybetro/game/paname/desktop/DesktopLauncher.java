package cybetro.game.paname.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import cybetro.game.paname.PanameGame;

/**
 * Desktop start of the game, in a portrait window, with the ad stand-in from stubs/.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Paname");
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(new PanameGame(new AdsDisplayStub()), config);
	}

}
