/*
 * Builds a sky sprite and a background sprite, both centred on the point (gameWidth/2 - 220,
 * gameHeight/2 + 314) that also anchors the Chat body. setRotation turns each one about its centre
 * by its own angle, and draw paints the sky first so the background covers it.
 */
package cybetro.game.paname.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import cybetro.game.paname.Textures.AllTexturesLoader;

public class Fond {
	private float gameWidth, gameHeight;
	
	private Sprite spriteCiel, spriteFond;
	
	public void init(float p_gameWidth, float p_gameHeight){
		gameWidth = p_gameWidth;
		gameHeight = p_gameHeight;
		
		//Chargement du ciel
		spriteCiel = new Sprite(AllTexturesLoader.textureCiel);
		spriteCiel.setSize(1150f, 1150f);
		// With the origin at the middle, rotation spins the sky around the shared centre.
		spriteCiel.setOrigin(1150f/2, 1150f/2);
		spriteCiel.setPosition((gameWidth/2 - 220) - spriteCiel.getWidth()/2, (gameHeight/2 + 314) - spriteCiel.getHeight()/2);
		//Chargement du fond
		spriteFond = new Sprite(AllTexturesLoader.textureFond);
		spriteFond.setSize(spriteFond.getRegionWidth(), spriteFond.getRegionHeight());
		spriteFond.setPosition((gameWidth/2 - 220) - spriteFond.getWidth()/2, (gameHeight/2 + 314) - spriteFond.getHeight()/2);
				
	}
	
	public void setRotation(float combienCiel, float combienFond){
		spriteCiel.setRotation(combienCiel);
		spriteFond.setRotation(combienFond);
	}
	
	public void draw(Batch batcher){
		spriteCiel.draw(batcher);
		spriteFond.draw(batcher);
	}
	
}
