/*
 * Checks that AllTexturesLoader chooses the small or the full texture files by the screen's
 * shorter side. At 500 or less it loads alll2 and frontSmall, and at 501 or more all2 and front,
 * in either orientation.
 */
package cybetro.game.paname.Textures;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.graphics.glutils.FileTextureData;

import cybetro.game.paname.JeuSansEcran;

public class AllTexturesLoaderTest {

	/**
	 * The sizes set here are what the mocked graphics report. The loader then runs again and both
	 * file paths are returned.
	 */
	private static String charge(int largeur, int hauteur) {
		JeuSansEcran.largeur = largeur;
		JeuSansEcran.hauteur = hauteur;
		AllTexturesLoader.load();
		return ((FileTextureData) AllTexturesLoader.textureAll2.getTextureData()).getFileHandle().path() + " "
			+ ((FileTextureData) AllTexturesLoader.textureBig.getTextureData()).getFileHandle().path();
	}

	@Test
	public void petitQuandLeCoteCourtFaitAuPlus500() {
		// 500 and 501 on each axis test both sides of the threshold.
		assertEquals("gfx/alll2.png gfx/frontSmall.png", charge(500, 900));
		assertEquals("gfx/all2.png gfx/front.png", charge(501, 900));
		assertEquals("gfx/alll2.png gfx/frontSmall.png", charge(900, 500));
		assertEquals("gfx/all2.png gfx/front.png", charge(900, 501));
	}
}
