/*
 * Draws a large front sprite centred on the shared point (gameWidth/2 - 220, gameHeight/2 + 314)
 * and a smaller moulin sprite. setRotation turns the front and moves the moulin so it stays at the
 * same spot on the turning front, while gestionMoulin spins the moulin on itself by one degree per
 * call.
 */
package cybetro.game.paname.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import cybetro.game.paname.Textures.AllTexturesLoader;

public class Front {
	private float gameWidth, gameHeight;
	private Sprite spriteFront, spriteMoulin;
	
	private double anglePosMoulin;
	
	private Vector2 vecDepart = new Vector2();
	
	public void init(float p_gameWidth, float p_gameHeight){
		gameWidth = p_gameWidth;
		gameHeight = p_gameHeight;
		
		//chargement du front
		spriteFront = new Sprite(AllTexturesLoader.textureFront);
		spriteFront.setSize(1520f, 1520f);
		spriteFront.setOrigin(1520f/2, 1520f/2);
		spriteFront.setPosition((gameWidth/2 - 220) - spriteFront.getWidth()/2, (gameHeight/2 + 314) - spriteFront.getHeight()/2);
		// chargement du moulin
		spriteMoulin = new Sprite(AllTexturesLoader.textureMoulin);
		spriteMoulin.setSize(spriteMoulin.getRegionWidth(), spriteMoulin.getRegionHeight());
		spriteMoulin.setPosition((gameWidth/2 - 220 - 530) - spriteMoulin.getWidth()/2, (gameHeight/2 + 314 + 27) - spriteMoulin.getHeight()/2);
		
		// The moulin's offset from the shared centre, in pixels, before any rotation.
		vecDepart.x = -536f; 
		vecDepart.y = 28f;  
		
	}
	
	public void gestionMoulin(){
		spriteMoulin.setRotation(spriteMoulin.getRotation() + 1);
	}
	
	public void setRotation(float combien){
		spriteFront.setRotation(combien);
		// calcul de la position 
		anglePosMoulin = Math.PI*combien/180;  
		double sina = Math.sin(anglePosMoulin); 
		double cosa = Math.cos(anglePosMoulin); 
		// A standard 2D rotation of the offset: at 90 degrees, (-536, 28) becomes (-28, -536),
		// which puts the moulin below the centre.
		double x1 = vecDepart.x * cosa - vecDepart.y * sina;    
		double y1 = vecDepart.x * sina + vecDepart.y * cosa;  
		spriteMoulin.setPosition((gameWidth/2 - 220) + (float)x1 - spriteMoulin.getWidth()/2, (gameHeight/2 + 314) + (float)y1 - spriteMoulin.getHeight()/2);
	}
	
	public void draw(Batch batcher){
		spriteFront.draw(batcher);
		spriteMoulin.draw(batcher);
	}
}
