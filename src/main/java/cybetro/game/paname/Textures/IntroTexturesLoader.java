/*
 * Loads the single logo texture that SplashScreen's constructor wraps in a sprite; call load()
 * before constructing that screen and dispose() after it.
 */
package cybetro.game.paname.Textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class IntroTexturesLoader {

	public static Texture texture;

	public static void load() {

		texture = new Texture(Gdx.files.internal("gfx/lb.jpg"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

	public static void dispose() {
		texture.dispose();
	}

}
