/*
 * Loads every game texture into static fields read elsewhere, and picks smaller sky and front
 * images on small screens. It opens four Texture files and cuts named TextureRegions out of them
 * by pixel rectangle; the regions share their parent textures, so dispose() invalidates all of
 * them. load() must run before any field is read and before dispose().
 */
package cybetro.game.paname.Textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AllTexturesLoader {

	public static Texture textureWhirl;
	public static Texture textureAll;
	public static Texture textureAll2;
	public static Texture textureBig;

	public static TextureRegion textureTransition;
	public static TextureRegion textureFond;
	public static TextureRegion textureTitre;
	public static TextureRegion texturePlay;
	public static TextureRegion textureSoundOn;
	public static TextureRegion textureCup;
	public static TextureRegion textureMain;
	public static TextureRegion textureChat;
	public static TextureRegion textureBird;
	public static TextureRegion textureMoulin;
	public static TextureRegion textureCiel;
	public static TextureRegion textureFront;
	public static TextureRegion texturePage;
	public static TextureRegion texturePause;
	public static TextureRegion textureOptions;
	public static TextureRegion textureMenu;
	public static TextureRegion textureGameOver;
	public static TextureRegion textureGamePause;

	/**
	 * True when the screen's shorter side is at most 500 pixels; it chooses between the two sizes
	 * of the sky and front images.
	 */
	private static boolean petit = false;

	public static void load() {
		
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();

		// Each branch tests the shorter side, width in portrait and height otherwise, so a square
		// 500x500 screen counts as small, and 480x800 does too.
		if (screenWidth < screenHeight) {

			// Cas du portrait
			if (screenWidth <= 500) {

				petit = true;

			} else {

				petit = false;

			}

		} else if (screenHeight <= 500) {

			// Cas du paysage
			petit = true;

		} else {

			petit = false;

		}

		textureWhirl = new Texture(Gdx.files.internal("gfx/whirl.png"));
		textureWhirl.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		textureAll = new Texture(Gdx.files.internal("gfx/alll.png"));
		textureAll.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Rectangles are x, y, width, height in atlas pixels; the 40x40 transition region is the
		// top-left corner of the 1150x1150 background region.
		textureTransition = new TextureRegion(textureAll, 1, 1, 40, 40);
		textureFond = new TextureRegion(textureAll, 1, 1, 1150, 1150);
		textureTitre = new TextureRegion(textureAll, 544, 1424, 500, 300);

		// The buttons share the row at y 1152, each 150 pixels square.
		texturePlay = new TextureRegion(textureAll, 312, 1152, 150, 150);
		textureOptions = new TextureRegion(textureAll, 453, 1152, 150, 150);
		texturePause = new TextureRegion(textureAll, 614, 1152, 150, 150);
		textureMenu = new TextureRegion(textureAll, 765, 1152, 150, 150);
		textureSoundOn = new TextureRegion(textureAll, 1, 1725, 260, 260);
		textureCup = new TextureRegion(textureAll, 1, 1373, 80, 90);
		textureMain = new TextureRegion(textureAll, 1, 1504, 200, 220);
		textureChat = new TextureRegion(textureAll, 1152, 1, 100, 100);

		texturePage = new TextureRegion(textureAll, 1, 1152, 310, 220);

		textureBird = new TextureRegion(textureAll, 202, 1504, 27, 24);
		textureMoulin = new TextureRegion(textureAll, 995, 1152, 156, 156);
		textureGameOver = new TextureRegion(textureAll, 1546, 2, 500, 500);
		textureGamePause = new TextureRegion(textureAll, 1546, 503, 500, 500);


		// Small screens get a 1022-pixel sky region from alll2.png, others an 1150-pixel one from
		// all2.png; both start at (1, 1).
		if (petit) {

			textureAll2 = new Texture(Gdx.files.internal("gfx/alll2.png"));
			textureAll2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textureCiel = new TextureRegion(textureAll2, 1, 1, 1022, 1022);

		} else {

			textureAll2 = new Texture(Gdx.files.internal("gfx/all2.png"));
			textureAll2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textureCiel = new TextureRegion(textureAll2, 1, 1, 1150, 1150);

		}

		// The front image uses the same size split: 1022 pixels from frontSmall.png or 1520 from
		// front.png.
		if (petit) {

			textureBig = new Texture(Gdx.files.internal("gfx/frontSmall.png"));
			textureBig.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textureFront = new TextureRegion(textureBig, 1, 1, 1022, 1022);

		} else {

			textureBig = new Texture(Gdx.files.internal("gfx/front.png"));
			textureBig.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			textureFront = new TextureRegion(textureBig, 1, 1, 1520, 1520);
			
		}
	}

	/**
	 * Frees the four Textures; every region above points into one of them and must not be drawn
	 * afterwards.
	 */
	public static void dispose() {
		textureWhirl.dispose();
		textureAll.dispose();
		textureAll2.dispose();
		textureBig.dispose();
	}
}
