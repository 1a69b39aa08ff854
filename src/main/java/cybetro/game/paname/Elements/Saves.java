/*
 * Holds the best score and the sound and music flags in static fields. chargementDonnees reads
 * them from the "PanamePrefs" preferences, and only enregistrement writes them back and flushes;
 * the setter and the toggles change memory alone.
 */
package cybetro.game.paname.Elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Saves {
	
	/**
	 * Fetched when the class loads, so the libGDX application must already be running.
	 */
	private static Preferences prefs = Gdx.app.getPreferences("PanamePrefs");
	private static int bestScore;
	private static boolean jouerSound;
	private static boolean jouerMusic;
	
	public static void chargementDonnees(){
		// Defaults are score 0 with sound and music on; before this call the fields hold 0 and
		// false.
		bestScore = prefs.getInteger("bestScore", 0);
		jouerSound = prefs.getBoolean("jouerSound", true);
		jouerMusic = prefs.getBoolean("jouerMusic", true);
	}
	
	// GESTION DU BEST SCORE
	public static int getBestScore(){
		return(bestScore);
	}
	public static void bestScore(int bestSco){
		bestScore = bestSco;
	}
	
	// GESTION DES SONS ET MUSIC
	public static void gestionSound(){
		if(jouerSound == true){
			jouerSound = false;
		}else{
			jouerSound = true;
		}
	}
	
	public static void gestionMusic(){
		if(jouerMusic == true){
			jouerMusic = false;
		}else{
			jouerMusic = true;
		}
	}
	
	public static boolean jouerSound(){
		return(jouerSound);
	}
	
	public static boolean jouerMusic(){
		return(jouerMusic);
	}
	
	//GESTION DE L'ENREGISTREMENT
	public static void enregistrement(){
		prefs.putInteger("bestScore", bestScore);
		prefs.putBoolean("jouerSound", jouerSound);
		prefs.putBoolean("jouerMusic", jouerMusic);
		prefs.flush();
	}
}
