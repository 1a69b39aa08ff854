/*
 * Shows the intro logo on black, fades it out after one second, then switches to PanameGame.jeu.
 * IntroTexturesLoader.texture must be loaded before construction. On the third frame it loads
 * every game texture and calls game.creer(), so two frames have already drawn the logo before that
 * blocking work.
 */
package cybetro.game.paname.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import cybetro.game.paname.PanameGame;
import cybetro.game.paname.Textures.AllTexturesLoader;
import cybetro.game.paname.Textures.IntroTexturesLoader;

// ---------------------------
// ATTENTION RENDER DE L'INTRO
// ---------------------------

public class SplashScreen implements Screen {

	private float gameWidth = 0;
	private float gameHeight = 0;

	private boolean pret = false;
	private int compte = 0;

	private long startTime = 0;
	private float alpha = 1f;

	private PanameGame game;

	public AdsDisplayInterface _adsDisplay;

	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private Sprite spriteLogo;

	
	public SplashScreen(PanameGame game, AdsDisplayInterface adsDisplay) {

		this.game = game;
		this._adsDisplay = adsDisplay;

		this._adsDisplay.loadAds();

		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 720;
		// World width is fixed at 720 and height scales with the screen's aspect ratio, so a
		// 1080x1920 screen gives 1920 / 1.5 = 1280.
		gameHeight = screenHeight / (screenWidth / gameWidth);

		cam = new OrthographicCamera();
		cam.setToOrtho(false, gameWidth, gameHeight);

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		startTime = TimeUtils.millis();

		spriteLogo = new Sprite(IntroTexturesLoader.texture);
		spriteLogo.setSize(spriteLogo.getRegionWidth(), spriteLogo.getRegionHeight());
		spriteLogo.setPosition(gameWidth / 2 - spriteLogo.getWidth() / 2, gameHeight / 2 - spriteLogo.getHeight() / 2);		
	}
	
	@Override
	public void render(float delta) {

		// Fades by a fixed 0.022 per frame, so the fade takes about 46 frames whatever the frame
		// rate; the switch branch below can run only once alpha is 0, even after two seconds have
		// passed.
		if ((TimeUtils.timeSinceMillis(startTime) / 1000f) > 1.0f && alpha != 0f) {

			// Clamps to exactly 0 so the != 0f test above ends the fade instead of letting alpha
			// go negative.
			if (alpha >= 0.022f) {
				alpha -= 0.022f;
			} else alpha = 0f;

			spriteLogo.setAlpha(alpha);

		} else if ((TimeUtils.timeSinceMillis(startTime) / 1000f) > 2.0f){

			game.setScreen(PanameGame.jeu);
			dispose();
			// The batch is released: this frame draws nothing more.
			return;

		}

		compte++;
		if (!pret && compte > 2) {

			pret = true;
			lancement();

		}
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Necessaire pour la transparence
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// -------------------------------

		batcher.begin();

			spriteLogo.draw(batcher);

		batcher.end();

	}

	@Override
	public void resize(int width, int height) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 720;
		gameHeight = screenHeight / (screenWidth / gameWidth);
		
		// Portrait keeps the view 720 units wide; landscape widens it to 1080, so a 1920x1080
		// screen gives 1080 x 607.5.
		if (gameWidth < gameHeight) {
			// Cas du portrait
			cam.setToOrtho(false, gameWidth, gameHeight);

		} else {
			// Cas du paysage
			gameWidth = 1080;
			gameHeight = screenHeight / (screenWidth / gameWidth);

			cam.setToOrtho(false, gameWidth, gameHeight);
		}

		// Centres the camera on the logo, whose position was set in the constructor, so the logo
		// stays centred under either projection.
		cam.position.x = spriteLogo.getX() + spriteLogo.getWidth() / 2;
		cam.position.y = spriteLogo.getY() + spriteLogo.getHeight() / 2;

		cam.update();
		batcher.setProjectionMatrix(cam.combined);

		Gdx.gl.glViewport(0, 0, (int) screenWidth, (int)  screenHeight);
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	public void lancement() {

		AllTexturesLoader.load();
		game.creer();
	}
	
	@Override
	public void dispose() {
		// Only the batch is owned here; the logo's texture belongs to IntroTexturesLoader.
		batcher.dispose();
	}

}
