/*
 * Loads the intro textures and shows the splash screen at start. creer builds the game screen into
 * the static jeu, and dispose releases the current screen before both texture loaders.
 */
package cybetro.game.paname;

import com.badlogic.gdx.Game;

import cybetro.game.paname.Screens.AdsDisplayInterface;
import cybetro.game.paname.Screens.GameScreen;
import cybetro.game.paname.Screens.SplashScreen;
import cybetro.game.paname.Textures.AllTexturesLoader;
import cybetro.game.paname.Textures.IntroTexturesLoader;

public class PanameGame extends Game {
	
	public static GameScreen jeu;
    public SplashScreen splash;
    public AdsDisplayInterface _adsDisplay;

    public PanameGame(AdsDisplayInterface p_adsDisplay){
    	_adsDisplay = p_adsDisplay;
    }
    
    public void creer(){
        jeu = new GameScreen(this, _adsDisplay); 
    }

    @Override
    public void create() {
    	IntroTexturesLoader.load();
        splash = new SplashScreen(this, _adsDisplay);
        setScreen(splash);
    }

    @Override
    public void dispose() {
        // Game's dispose hides the active screen before the textures it draws are freed.
        super.dispose();
        IntroTexturesLoader.dispose();
        AllTexturesLoader.dispose();
    }

}
