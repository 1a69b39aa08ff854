package cybetro.game.paname.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.TimeUtils;

import cybetro.game.paname.Elements.Chat;
import cybetro.game.paname.Elements.Fond;
import cybetro.game.paname.Elements.Front;
import cybetro.game.paname.Elements.Plateau;
import cybetro.game.paname.Elements.Saves;
import cybetro.game.paname.PanameGame;
import cybetro.game.paname.Textures.AllTexturesLoader;

public class GameScreen implements Screen, InputProcessor{

	private static Music music;
	private static Sound sonClick, sonGameOver;
	
	// Boolean pour le changement de vue
	private boolean gameVisible = true;
	
	// taille de l'ecran
	private float gameHeight = 0;
	private float gameWidth = 0;
	
	// physique du jeu
	private boolean phyMarche = true;
	/**
	 * Passed to the board and the cat, and used to scale touch targets for the joint, so all of
	 * them share one value.
	 */
	private float taillePhy = 128;
	
	// Etat du jeu
	/*
	 *  0 = menu
	 *  1 = menu actif
	 *  2 = Transition pour entrer en jeu
	 *  3 = Transition pour en sortir
	 *  4 = Jeu
	 *  5 = Pause
	 *  6 = transition pour retourner au menu
	 *  7 = perdu!
	 *  8 = transition pour restart
	 *  9 = transition depuis menu vers menu option
	 *  10 = transition d'entree dans le menu option
	 *  11 = menu option
	 *  12 = transition depuis menu option vers menu
	 */
	private byte gameState = 0;
	
	// point de contact entre le doigt et l'écran de smartphone
	private Vector3 input = new Vector3();
	private MouseJoint mouseJoint;
	
	// rotation du joueur et du reste
	private float exRotation = 0, rotationFront = 0, rotationFond = 0, rotationCiel = 0;
	
	// objet servant à faire la transition entre le jeu et les menus
	private ShapeRenderer recTransition = new ShapeRenderer();
	private float alphaTransition = 0;
	
	// generateur font pour le score et bestscore
	private FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/dancing.ttf"));
	private FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
	
	// score
	private int score = 0, bestScore = 0;
	
	// Timer de la main
	private long startTime = 0;
	private int temps = 0;
	
	// Main
	private int nombreMain = 0;
	private boolean mainBouge = true;
	private boolean dessinerMain = false;
	
	// Sprite Birds
	private Sprite spriteBird[] = new Sprite[3];
	private int[] quandChange = new int[3];
	private float[] angleBird = new float[3];
	
	// perdu
	private boolean perdu = false;
	private Vector2 vecPos = new Vector2();
	
	// Publicite
	// a mettre sur false pour desactiver la pub
	private boolean jouerPubs = true;
	private int quandPubs = -1;
	
	// Game + cam
	private PanameGame game;
	public AdsDisplayInterface _adsDisplay;
	private OrthographicCamera cam;
	private World physicWorld;
	
	// Plateau de jeu
	private Plateau plateau;
	
	// Whirl
	private Sprite spriteWhirl;
	
	// Fond
	private Fond fond;
	
	// Front
	private Front front;
	
	// Titre
	private Sprite spriteTitre;
	
	// Chat
	private Chat chat;
	
	// Main
	private Sprite spriteMain;
	
	// GameOver
	private Sprite spriteGameOver;
	
	// GamePause
	private Sprite spriteGamePause;
	
	// Sprite Font
	private BitmapFont font;
	
	// Sprites de l'interface
	private Sprite spritePageBasDroite, spritePlay, spritePause, spritePageHautDroite, spriteOptions, spriteMenu, spriteCup, spriteSound, spriteMusic;
	
	// Batcher
	private SpriteBatch batcher;
	
	public GameScreen(PanameGame game, AdsDisplayInterface adsDisplay) {
		
		// Catching the back key sends BACK to keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		
		// initialisation du game + cam
		this.game = game;
		_adsDisplay = adsDisplay;
		
		// gestion du timer de temps
		startTime = TimeUtils.millis();
		
		// Son du jeu
		sonGameOver = Gdx.audio.newSound(Gdx.files.internal("sfx/gameOver.wav")); 
		sonClick = Gdx.audio.newSound(Gdx.files.internal("sfx/click.wav")); 
		
		// gestion taille de l'ecran du smartphone
		float screenWidth = Gdx.graphics.getWidth();  
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 720;
		
		// The view is always 720 units wide, and its height follows the screen ratio. A 1080 x
		// 1920 screen gives 1920 / (1080 / 720) = 1280.
		gameHeight = screenHeight / (screenWidth/gameWidth);
		
		cam = new OrthographicCamera();
		cam.setToOrtho(false, gameWidth, gameHeight);
		
		// CHARGEMENT DES DONNEES
		Saves.chargementDonnees();
		bestScore = Saves.getBestScore();
		
		// physique du jeu
		physicWorld = new World(new Vector2(0, -10), true);
		
		// initialisation du plateau
		plateau = new Plateau();
		plateau.init(gameWidth, gameHeight, physicWorld, taillePhy);
		
		// initialisation du sprite Whirl
		spriteWhirl = new Sprite(AllTexturesLoader.textureWhirl);
		spriteWhirl.setFlip(true, false);
		
		// dimension du sprite Whirl
		spriteWhirl.setSize(spriteWhirl.getRegionWidth(), spriteWhirl.getRegionHeight());

		// position du sprite Whirl
		spriteWhirl.setPosition(gameWidth/2-220-spriteWhirl.getWidth()/2,
				gameHeight/2 + 314 - spriteWhirl.getHeight()/2);
		
		// gestion de l'échelle du sprite whirl
		spriteWhirl.setScale(8);
		
		// initialisation du fond
		fond = new Fond();
		fond.init(gameWidth, gameHeight);
		
		// initialisation de front
		front = new Front();
		front.init(gameWidth, gameHeight);
		
		// initialisation du sprite titre
		spriteTitre = new Sprite(AllTexturesLoader.textureTitre);
		
		// dimensions du sprite titre
		spriteTitre.setSize(spriteTitre.getRegionWidth(), spriteTitre.getRegionHeight());

		// position du sprite titre
		spriteTitre.setPosition(0, gameHeight/2 - spriteTitre.getHeight()/2 + 70);
		
		
		// initialisation du chat
		chat = new Chat();
		chat.init(gameWidth, gameHeight, physicWorld, taillePhy);
		
		// initialisation du sprite Main
		spriteMain = new Sprite(AllTexturesLoader.textureMain);
		
		// dimension du sprite Main
		spriteMain.setSize(spriteMain.getRegionWidth(), spriteMain.getRegionHeight());

		// Position sprite Main
		spriteMain.setPosition(cam.position.x + gameWidth/2-spriteMain.getWidth(), cam.position.y - gameHeight/2 +300);
		
		// Rotation du sprite Main
		spriteMain.setRotation(45);
		
		// initialisation du sprite gameOver
		spriteGameOver = new Sprite(AllTexturesLoader.textureGameOver);
		
		// dimensions du sprite GameOver
		spriteGameOver.setSize(spriteGameOver.getRegionWidth(), spriteGameOver.getRegionHeight());
		
		// position du sprite GameOver, centré sur la caméra
		spriteGameOver.setPosition(cam.position.x - spriteGameOver.getWidth()/2,
				cam.position.y - spriteGameOver.getHeight()/2);
		
		// Rotation de gameover
		spriteGameOver.setRotation(-2);
		
		// initialisation du sprite gamePause
		spriteGamePause = new Sprite(AllTexturesLoader.textureGamePause);
		
		// dimension du sprite gamePause
		spriteGamePause.setSize(spriteGamePause.getRegionWidth(), spriteGamePause.getRegionHeight());

		// Position du sprite GamePause
		spriteGamePause.setPosition(cam.position.x + spriteGamePause.getWidth()/2,
				cam.position.y - spriteGamePause.getHeight()/2);
		
		// Rotation du sprite gamePause
		spriteGamePause.setRotation(2);
		
		// initialisation du sprite bird
		for (int i = 0; i < spriteBird.length; i++){
		
			if (i == 0){
				spriteBird[0] = new Sprite(AllTexturesLoader.textureBird);
				
				// dimension du sprite bird
				spriteBird[0].setSize(spriteBird[0].getRegionWidth()/10f*6, spriteBird[0].getRegionHeight()/10f*6);

				// position du sprite bird
				spriteBird[0].setPosition(0, gameHeight/2 + 314 - 180);
				
				// position de l'origine du sprite bird
				spriteBird[0].setOrigin(gameWidth/2 -220 + 13.5f, 204);
				
				// Gestion de la couleur des birds
				spriteBird[0].setColor(new Color(78.0f/255.0f,103.0f/255.0f,144.0f/255.0f,1.0f) );
				
				// permet de doner la vitesse en fonction de l'id
				quandChange[0] = 20;
			}
			else if (i == 1){
				spriteBird[1] = new Sprite(AllTexturesLoader.textureBird);
				
				// dimension du sprite bird
				spriteBird[1].setSize(spriteBird[0].getRegionWidth()/10f*7, spriteBird[0].getRegionHeight()/10f*7);

				// position du sprite bird
				spriteBird[1].setPosition(0, gameHeight/2 + 314 - 270);
				
				// position de l'origine du sprite bird
				spriteBird[1].setOrigin(gameWidth/2 -220 + 13.5f, 294);
				
				// Gestion de la couleur des birds
				spriteBird[1].setColor(new Color(79.0f/255.0f,96.0f/255.0f,151.0f/255.0f,1.0f) );
				
				// permet de doner la vitesse en fonction de l'id
				angleBird[1] = -135;
				quandChange[1] = 15;
			}
			else if (i == 2){
				spriteBird[2] = new Sprite(AllTexturesLoader.textureBird);
				
				// dimension du sprite bird
				spriteBird[2].setSize(spriteBird[0].getRegionWidth()/10f*8, spriteBird[0].getRegionHeight()/10f*8);

				// position du sprite bird
				spriteBird[2].setPosition(0, gameHeight/2 + 314 - 370);
				
				// position de l'origine du sprite bird
				spriteBird[2].setOrigin(gameWidth/2 -220 + 13.5f, 394);
				
				// Gestion de la couleur des birds
				spriteBird[2].setColor(new Color(79.0f/255.0f,88.0f/255.0f,156.0f/255.0f,1.0f) );
				
				// permet de doner la vitesse en fonction de l'id
				angleBird[2] = 70;
				quandChange[2] = 10;
			}
			
		}	
		
		// Creation de la font pour le score et bestscore
		parameter.magFilter = Texture.TextureFilter.Linear;
		parameter.minFilter = Texture.TextureFilter.Linear;
		parameter.size = 80;
		parameter.color = new Color(1, 1, 1, 1);
		font = generator.generateFont(parameter);
		
		// initialisation de la musique
		music = Gdx.audio.newMusic(Gdx.files.internal("mfx/music.mp3"));
		music.setLooping(true);
		
		// sprite page basse droite
		spritePageBasDroite = new Sprite(AllTexturesLoader.texturePage);
		
		// dimension du sprite page basse droite
		spritePageBasDroite.setSize(spritePageBasDroite.getRegionWidth(), spritePageBasDroite.getRegionHeight());
		
		// position du sprite page
		spritePageBasDroite.setPosition(gameWidth - spritePageBasDroite.getWidth(), 0);
		
		// sprite bouton play
		spritePlay = new Sprite(AllTexturesLoader.texturePlay);
		
		// dimension du sprite bouton play
		spritePlay.setSize(spritePlay.getRegionWidth(), spritePlay.getRegionHeight());
		
		// position du sprite bouton
		spritePlay.setPosition(gameWidth - spritePlay.getWidth(), 0);
		
		// sprite bouton pause
		spritePause = new Sprite(AllTexturesLoader.texturePause);
				
		// dimension du sprite bouton pause
		spritePause.setSize(spritePause.getRegionWidth(), spritePause.getRegionHeight());
		
		// position du sprite bouton
		spritePause.setPosition(gameWidth - spritePause.getWidth(), 0);
		
		// sprite page haute droite
		spritePageHautDroite = new Sprite(AllTexturesLoader.texturePage);
		
		// dimension du sprite page haute droite
		spritePageHautDroite.setSize(spritePageHautDroite.getRegionWidth(), spritePageHautDroite.getRegionHeight());
		
		// position du sprite bouton
		spritePageHautDroite.setPosition(gameWidth - spritePageHautDroite.getWidth(), gameHeight - spritePageHautDroite.getHeight());
		spritePageHautDroite.setFlip(false, true);
		
		// sprite bouton options
		spriteOptions = new Sprite(AllTexturesLoader.textureOptions);
		
		// dimension du sprite bouton options
		spriteOptions.setSize(spriteOptions.getRegionWidth(), spriteOptions.getRegionHeight());
		
		// position du sprite bouton
		spriteOptions.setPosition(gameWidth - spriteOptions.getWidth(), gameHeight - spriteOptions.getHeight());
		
		// sprite Menu haute droite
		spriteMenu = new Sprite(AllTexturesLoader.textureMenu);
		
		// dimension du sprite menu
		spriteMenu.setSize(spriteMenu.getRegionWidth(), spriteMenu.getRegionHeight());
		
		// position du sprite bouton
		spriteMenu.setPosition(gameWidth - spriteMenu.getWidth(), gameHeight - spriteMenu.getHeight());
		
		// sprite cup
		spriteCup = new Sprite(AllTexturesLoader.textureCup);
		
		// dimension du sprite 
		spriteCup.setSize(spriteCup.getRegionWidth()-20, spriteCup.getRegionHeight()-30);
		
		// position du sprite bouton
		spriteCup.setPosition(10, 15);
		
		// sprite son
		spriteSound = new Sprite(AllTexturesLoader.textureSoundOn);
		
		// dimension du sprite 
		spriteSound.setSize(spriteSound.getRegionWidth(), spriteSound.getRegionHeight());
		
		// position du sprite bouton
		spriteSound.setPosition(gameWidth/2 - spriteSound.getWidth(), gameHeight/2 - 10);
		spriteSound.setScale(0.8f);
		
		if (Saves.jouerSound()){
			spriteSound.setRegion(1, 1725, 260, 260);
		}
		else {
			spriteSound.setRegion(262, 1725, 260, 260);
		}
		
		// sprite musique
		spriteMusic = new Sprite(AllTexturesLoader.textureSoundOn);
		
		// dimension du sprite 
		spriteMusic.setSize(spriteMusic.getRegionWidth(), spriteMusic.getRegionHeight());
		
		// position du sprite bouton
		spriteMusic.setPosition(gameWidth/2 - spriteMusic.getWidth(), gameHeight/2 - spriteMusic.getHeight() + 10);
		spriteMusic.setScale(0.8f);
		
		if (Saves.jouerMusic()){
			spriteMusic.setRegion(523, 1725, 260, 260);
		}
		else {
			spriteMusic.setRegion(784, 1725, 260, 260);
		}
		
		// initialisation du spriteBatch
		batcher = new SpriteBatch();
    	batcher.setProjectionMatrix(cam.combined);
		
		// Gestion physique collision
		physicWorld.setContactListener(new ContactListener() {
			
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {}
			
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {}
			
			@Override
			public void endContact(Contact contact) {}
			
			@Override
			public void beginContact(Contact contact) {
				
				// si la base du level touche un stickman
				if (contact.getFixtureA().getBody().getUserData() == "base" && contact.getFixtureB().getBody().getUserData() == "contact"){
					
					// supprime la ou les articulations qui relie au moins un stickman à la base du plateau
					// peut entraine un nouvelle niveau si le niveau est dans l'état "jouer"
					if (phyMarche && (float)Math.toDegrees(plateau.getBodyAngle()) < -3 || (float)Math.toDegrees(plateau.getBodyAngle()) > 1){
						// Base contacts call gestionContacts only during play and the menu variant
						// only in menu states. Other states ignore them.
						if (gameState == 4){
							plateau.gestionContacts(contact.getFixtureA().getBody());
						}
						// sinon il supprime juste ce qui relie le plateau aux stickmans
						else if (gameState == 0 || gameState == 1 || gameState == 2 || gameState == 9 || gameState == 10 || gameState == 11 || gameState == 12){
							plateau.gestionContactsMenu(contact.getFixtureA().getBody());
						}
					}
				}
				// si la base du level touche un stickman
				else if (contact.getFixtureA().getBody().getUserData() == "contact" && contact.getFixtureB().getBody().getUserData() == "base"){
						
					// supprime la ou les articulations qui relie au moins un stickman à la base du plateau
					// peut entraine un nouvelle niveau si le niveau est dans l'état "jouer"
					if (phyMarche && (float)Math.toDegrees(plateau.getBodyAngle()) < -3 || (float)Math.toDegrees(plateau.getBodyAngle()) > 1){
						if (gameState == 4){
							plateau.gestionContacts(contact.getFixtureB().getBody());
						}
						// sinon il supprime juste ce qui relie le plateau aux stickmans
						else if (gameState == 0 || gameState == 1 || gameState == 2 || gameState == 9 || gameState == 10 || gameState == 11 || gameState == 12){
							plateau.gestionContactsMenu(contact.getFixtureB().getBody());
						}
					}
				}
				
				// si un stickman touche un trou dans le plateau
				if (contact.getFixtureA().getFriction() == 1.1f && contact.getFixtureB().getBody().getUserData() == "chat"){
					chat.saute(contact.getFixtureA().getBody());
				}
				else if (contact.getFixtureA().getBody().getUserData() == "chat" && contact.getFixtureB().getFriction() == 1.1f){
					chat.saute(contact.getFixtureB().getBody());
				}
				
				// si un stickman roule dans une zone infini
				// Only a loss in play counts: physics keeps stepping under the game-over card and
				// the restart fade, where the cat still lies on the bar.
				if (gameState == 4 && contact.getFixtureA().getFriction() == 0.1f && contact.getFixtureB().getBody().getUserData() == "chat"){
					lancementPerdu();
					// perdu decides which card shows while fading to the menu: game over after a
					// loss, pause otherwise.
					perdu = true;
				}
				else if (gameState == 4 && contact.getFixtureA().getBody().getUserData() == "chat" && contact.getFixtureB().getFriction() == 0.1f){
					lancementPerdu();
					perdu = true;
				}
			}
		});
		
	}

	@Override
	public void render(float delta) {
		
		if (gameVisible){
			
			// rotation du whirl avec le game state
			// gestion rotation whirl du menu
			if (gameState == 0 && spriteWhirl.getScaleX() - 0.08f > 0){
				
				if (!music.isPlaying() && Saves.jouerMusic()){
					music.play();
				}
				
				// The whirl starts at scale 8 and loses 0.08 per frame, so it takes 100 frames to
				// close. Its turn per frame grows from 6 at scale 8 to nearly 30 near scale 0. It
				// fades once its scale is below 0.5.
				spriteWhirl.setScale(spriteWhirl.getScaleX() - 0.08f);
				spriteWhirl.setRotation((spriteWhirl.getRotation() - 6) - (24 - spriteWhirl.getScaleX()*3));
				if (spriteWhirl.getScaleX() < 0.5f) spriteWhirl.setAlpha(spriteWhirl.getScaleX()*2) ;
			}
			else if (gameState == 0 && spriteWhirl.getScaleX() - 0.08f <= 0){
				spriteWhirl.setScale(0);
				gameState = 1;
			}
			// gestion de la transition au moment de lancer le jeu
			else if (gameState == 2 && alphaTransition + 0.06f < 1){
				// Every fade moves alpha by 0.06 per frame. Starting from 0, it takes 16 steps to
				// reach 0.96, and the 17th frame ends the transition.
				alphaTransition = alphaTransition + 0.06f;
			}
			else if (gameState == 2 && alphaTransition + 0.06f >= 1){
				// relancePartie switches to state 3 with alpha 1. State 3 then clears the fade
				// back to 0 over the following frames.
				relancePartie();
			}
			// gestion de la fin de la transition vers le jeu
			else if (gameState == 3 && alphaTransition - 0.06f > 0){
				alphaTransition = alphaTransition - 0.06f;
			}
			else if (gameState == 3 && alphaTransition - 0.06f <= 0){
				gameState = 4;
				alphaTransition = 0;
			}
			// gestion Transition lancement menu
			else if (gameState == 6 && alphaTransition + 0.06f < 1){
				alphaTransition = alphaTransition + 0.06f;
			}
			else if (gameState == 6 && alphaTransition + 0.06f >= 1){
				// Pieces are destroyed before miseEnPlaceMenu rebuilds them. The cat is removed
				// because menu states never draw it.
				phyMarche = false;
				score = 0;
				// The whirl goes back to full size and opacity so the menu opens with it closing
				// again.
				spriteWhirl.setRotation(0);
				spriteWhirl.setAlpha(1.0f);
				spriteWhirl.setScale(8);
				plateau.detruireMorceaux();
				gameState = 0;
				plateau.miseEnPlaceMenu();
				chat.destroy();
				phyMarche = true;
			}
			// gestion transition lancement restart
			else if (gameState == 8 && alphaTransition + 0.06f < 1){
				alphaTransition = alphaTransition + 0.06f;
			}
			else if (gameState == 8 && alphaTransition + 0.06f >= 1){
				relancePartie();
			}
			
			// gestion Transition lancement options
			else if (gameState == 9 && alphaTransition + 0.06f < 1){
				alphaTransition = alphaTransition + 0.06f;
			}
			else if (gameState == 9 && alphaTransition + 0.06f >= 1){
				alphaTransition = 1;
				gameState = 10;
			}
			// gestion Transition entree menu options
			else if (gameState == 10 && alphaTransition - 0.06f > 0){
				alphaTransition = alphaTransition - 0.06f;
			}
			else if (gameState == 10 && alphaTransition - 0.06f <= 0){
				gameState = 11;
				alphaTransition = 0;
			}
			// gestion transition lancement menu
			else if (gameState == 12 && alphaTransition + 0.06f < 1){
				alphaTransition = alphaTransition + 0.06f;
			}
			else if (gameState == 12 && alphaTransition + 0.06f >= 1){
				spriteWhirl.setRotation(0);
				spriteWhirl.setAlpha(1.0f);
				spriteWhirl.setScale(8);
				// Alpha is left at 1 here, but no fade is drawn in states 0 or 1. lancementJeu and
				// menuOptions set it to 0 before the next fade.
				alphaTransition = 1;
				gameState = 0;
			}

			if (phyMarche && gameState != 5 && gameState != 6){
				// The step is always 1/60 s, whatever the frame delta. Physics stops while paused
				// and while fading to the menu.
				physicWorld.step(1 / 60f, 12, 4);
			}
			
			if (gameState == 5 || gameState == 6);
			
			else{
				// activation de la rotation sur tout les éléments
				if ((float)Math.toDegrees(plateau.getBodyCentre().getAngle()) != exRotation){
				
					// Each layer turns by the change in the board's angle times its own factor: 16
					// for the sky, 26 for the background and 70 for the front. A change of 0.01
					// moves them by 0.16, 0.26 and 0.7.
					rotationCiel = rotationCiel - (exRotation - (plateau.getBodyCentre().getAngle()))*16;
					rotationFond = rotationFond - (exRotation - (plateau.getBodyCentre().getAngle()))*26;
					rotationFront = rotationFront - (exRotation - (plateau.getBodyCentre().getAngle()))*70;
					// The rotations are added up rather than set from the angle. Keeping this
					// frame's angle means only the next change gets applied.
					exRotation = plateau.getBodyCentre().getAngle();
				}
				
				// Rotation du plateau ssi le joeur est dans l'état Menu, menu active, transition lancement du jeu ou menu options
				if (gameState == 0 || gameState == 1 || gameState == 2 || gameState == 9 || gameState == 10 || gameState == 11 || gameState == 12){
					// In menu states the board is set to -0.2 every frame, which overrides any
					// spin left from contacts.
					plateau.getBodyCentre().setAngularVelocity(-0.2f);
				}
				
				plateau.position();
				chat.position(gameState);
				fond.setRotation(rotationCiel, rotationFond);
				front.setRotation(rotationFront);
				front.gestionMoulin();
				
				// Each bird's angle grows by 0.3 per frame on top of the background's rotation, so
				// the birds circle along with it.
				for (int i = 0; i < spriteBird.length; i++) {
					angleBird[i] += 0.3f;
					spriteBird[i].setRotation((rotationFond)+angleBird[i]);
					quandChange[i]--;
					gestionBird(i,quandChange[i]);
				}
			}
			
			if (gameState == 4){
				
				// détection du score
				if (score < (int)(-Math.toDegrees(plateau.getBodyCentre().getAngle())) / 4){
					score = (int)(-Math.toDegrees(plateau.getBodyCentre().getAngle())) / 4;
				}
				
				// Gestion de la main de Chat, n'apparait plus une fois le score >= 12
				if (mainBouge){
					
					// From a score of 12 on, the hand hint stops for the rest of the game. Only
					// reset sets mainBouge back to true.
					if (score >= 12){
						mainBouge = false;
					}
					
					// temps rises at most once per frame, and only after 10 ms have passed. The
					// 240 threshold is therefore a frame count rather than a time. temps stops at
					// 241.
					if (TimeUtils.timeSinceMillis(startTime) / 1000.f >= 0.01f && temps < 241){
						temps ++;
						startTime = TimeUtils.millis();
					}
					
					gestionMain();
				}
			}
			
			// gestion spriteGameOver
			if (gameState == 7 || gameState == 6){
				// The game-over card starts at scale 5 and shrinks by 0.75 per frame until the
				// next step would go below 1, then snaps to 1: 5, 4.25, 3.5, 2.75, 2, 1.25, 1.
				if (spriteGameOver.getScaleX() - 0.75f > 1){
					spriteGameOver.setScale(spriteGameOver.getScaleX() - 0.75f);
				}
				else if (spriteGameOver.getScaleX() - 0.75f < 1){
					spriteGameOver.setScale(1);
				}
			}
			
			// reset de l'ecran
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			// activation de la transparance du spritebatch
			if (gameState == 0){
				// The whirl fades through its alpha, which needs GL blending turned on.
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
			
			// Draw order sets the depth: background, birds, cats, board, front, then the interface
			// on top.
			batcher.begin();
			
			batcher.disableBlending();
			batcher.enableBlending();
			
			// dessine le fond
			fond.draw(batcher);
			
			// dessin les oiseau
			spriteBird[0].draw(batcher);
			spriteBird[1].draw(batcher);
			spriteBird[2].draw(batcher);
			
			// dessine les Chats
			if (gameState == 3 || gameState == 4|| gameState == 5 || gameState == 6 || gameState == 7|| gameState == 8){
				chat.draw(batcher);
			}
			
			// dessine le plateau
			plateau.draw(batcher);
			
			// dessine front
			front.draw(batcher);
			
			// dessiner titre menu
			if (gameState == 0 || gameState == 1 || gameState == 2 || gameState == 9){
			
				spriteTitre.draw(batcher);
				spritePageBasDroite.draw(batcher);
				spritePlay.draw(batcher);
				spritePageHautDroite.draw(batcher);
				spriteOptions.draw(batcher);
				spriteCup.draw(batcher);
				font.draw(batcher, bestScore+"m", spriteCup.getX() + spriteCup.getWidth() + 5, spriteCup.getY() + 68);
			}
			
			// dessiner titre options
			if (gameState == 10 || gameState == 11 || gameState == 12){
				
				spriteSound.draw(batcher);
				spriteMusic.draw(batcher);
				spritePageHautDroite.draw(batcher);
				spriteMenu.draw(batcher);
			}
			
			// dessin ui in game
			if (gameState == 3 || gameState == 4){
				spritePageBasDroite.draw(batcher);
				spritePause.draw(batcher);
			}
			
			// dessine main si en jeu
			if (gameState == 4 && dessinerMain == true){
				spriteMain.draw(batcher);
			}
			
			// dessine le score + ui in game
			if (gameState == 3){	
				font.draw(batcher, score+"m", cam.position.x -gameWidth/2 + 14, cam.position.y - gameHeight/2 + 82);
			}
			
			if (gameState == 6 || gameState == 8){
				font.draw(batcher, score+"m", cam.position.x -gameWidth/2 + 14, cam.position.y - gameHeight/2 + 82);
				spritePageBasDroite.draw(batcher);
				spritePlay.draw(batcher);
				spritePageHautDroite.draw(batcher);
				spriteMenu.draw(batcher);
			}
			
			if (gameState == 7 || gameState == 8){
				spriteGameOver.draw(batcher);
			}
			
			if (gameState == 6 && perdu == true){
				spriteGameOver.draw(batcher);
			}
			
			if (gameState == 5){
				spriteGamePause.draw(batcher);
			}
			
			// dessiner le gamePause uniquement si le joueur n'a pas perdu
			if (gameState == 6 && perdu == false){
				spriteGamePause.draw(batcher);
			}
			
			// dessine whirl si l'état du jeu == menu 
			if (gameState == 0){
				spriteWhirl.draw(batcher);
			}
			
			// The batch ends before the fade rectangle, so the rectangle covers everything drawn
			// so far.
			batcher.end();
			
			// dessine le rectangle de transition
			if (gameState == 2 || gameState == 3 || gameState == 5 || gameState == 6 || gameState == 8 || gameState == 9 || gameState == 10 || gameState == 12){
			
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				
				// The rectangle uses the batch's projection, so it sits in the same camera space
				// as the sprites.
				recTransition.setProjectionMatrix(batcher.getProjectionMatrix());
				recTransition.setColor(new Color(0,0,0,alphaTransition));
				recTransition.begin(ShapeRenderer.ShapeType.Filled);
				// The rectangle is one unit larger on each side so no edge shows at the border of
				// the view.
				recTransition.rect(cam.position.x - gameWidth/2 - 1, cam.position.y - gameHeight/2 - 1, gameWidth + 2, gameHeight + 2);
				recTransition.end();
			}
			
			// dessine ui in game apres la transition
			batcher.begin();
			
			if (gameState == 4 || gameState == 5 || gameState == 7 ){
				font.draw(batcher, score+"m", cam.position.x -gameWidth/2 + 14, cam.position.y - gameHeight/2 + 82);
			}
			
			if (gameState == 5 || gameState == 7 ){
				spritePageBasDroite.draw(batcher);
				spritePlay.draw(batcher);
				spritePageHautDroite.draw(batcher);
				spriteMenu.draw(batcher);
			}
			
			batcher.end();
		}
	}

	@Override
	public void resize(int width, int height) {
		
		float screenWidth = Gdx.graphics.getWidth();  
		float screenHeight = Gdx.graphics.getHeight();
		gameWidth = 720;
		
		gameHeight = screenHeight / (screenWidth/gameWidth);
		
		// Landscape screens switch to a 1080-unit width instead. A 1920 x 1080 screen first gives
		// 405, which is below 720, and then 1080 / (1920 / 1080) = 607.5.
		if (gameWidth < gameHeight){
			
			cam.setToOrtho(false, gameWidth, gameHeight);
			// The camera is placed from the board's position. The constructor uses the same 220
			// and 314 offsets from the view centre for the whirl and the birds.
			cam.position.x = plateau.getPositionX() + 220;
			cam.position.y = plateau.getPositionY() - 314;

		}
		else {
			gameWidth = 1080;
			gameHeight = screenHeight / (screenWidth/gameWidth);
			
			cam.setToOrtho(false, gameWidth, gameHeight);
			cam.position.x = plateau.getPositionX() + 400;
			cam.position.y = plateau.getPositionY() - 350;
			
		}
       
        cam.update();
    	batcher.setProjectionMatrix(cam.combined);
    	Gdx.gl.glViewport(0, 0, (int)screenWidth, (int)screenHeight);
    	
    	// The camera has moved, so every interface sprite is placed again against the new view
    	// edges.
    	remiseEnPosition();
	}
	
	/**
	 * Anchors the pages, buttons, cup, toggles and cards to the camera's current edges and centre,
	 * and puts the hand hint back at its start.
	 */
	public void remiseEnPosition(){
		mainAzero();
		spritePageBasDroite.setPosition(cam.position.x +gameWidth/2 -spritePageBasDroite.getWidth(), cam.position.y - gameHeight/2);
		spritePageHautDroite.setPosition(cam.position.x +gameWidth/2 -spritePageHautDroite.getWidth(), cam.position.y + gameHeight/2 - spritePageHautDroite.getHeight());
		spritePlay.setPosition(cam.position.x +gameWidth/2 -spritePlay.getWidth(), cam.position.y - gameHeight/2);
		spritePause.setPosition(cam.position.x +gameWidth/2 -spritePause.getWidth(), cam.position.y - gameHeight/2);
		spriteOptions.setPosition(cam.position.x +gameWidth/2 -spriteOptions.getWidth(), cam.position.y + gameHeight/2 - spriteOptions.getHeight());
		spriteMenu.setPosition(cam.position.x +gameWidth/2 -spriteMenu.getWidth(), cam.position.y + gameHeight/2- spriteMenu.getHeight());
		spriteCup.setPosition(cam.position.x -gameWidth/2 + 10, cam.position.y - gameHeight/2 + 15);
		spriteSound.setPosition(cam.position.x- spriteSound.getWidth()/2, cam.position.y - 10);
		spriteMusic.setPosition(cam.position.x - spriteMusic.getWidth()/2, cam.position.y - spriteMusic.getHeight() + 10);
		spriteGameOver.setPosition(cam.position.x- spriteGameOver.getWidth()/2, cam.position.y- spriteGameOver.getHeight()/2);
		spriteGamePause.setPosition(cam.position.x- spriteGamePause.getWidth()/2, cam.position.y- spriteGamePause.getHeight()/2);
	}
	
	/**
	 * Called every frame with the bird's counter. Once the counter goes below zero, it is reloaded
	 * and the bird swaps between its two frames.
	 */
	public void gestionBird(int quel, int quand){
		
		if (quand < 0){
			if (quel == 0){
				quandChange[0] = 10;
			}
			else if (quel == 1){
				quandChange[1] = 8;
			}
			else if (quel == 2){
				quandChange[2] = 6;
			}
			if (spriteBird[quel].getRegionY() == 1504){
				spriteBird[quel].setRegion(202, 1528, 27, 24);
			}
			else{
				spriteBird[quel].setRegion(202, 1504, 27, 24);
			}
		}
	}

	@Override
	public void show() {
		gameVisible = true;
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void pause() {
		// Pausing during play goes through mettreEnPause, so after resume the game waits in state
		// 5.
		if (gameState == 4){
			mettreEnPause();
		}
		else{
			music.pause();
		}
		if (score > bestScore){
			bestScore = score;
		}
		// The best score is written each time the app pauses, so a score reached just before going
		// to the background is kept. In this class, only pause, hide and dispose call
		// enregistrement.
		Saves.bestScore(bestScore);
		Saves.enregistrement();
		gameVisible = false;
	}

	@Override
	public void resume() {
		gameVisible = true;
		
		// Music comes back on resume except during play or pause. enleverPause restarts it when
		// the player unpauses.
		if (gameState != 5 && gameState != 4 && Saves.jouerMusic()){
			music.play();
		}
	}

	@Override
	public void hide() {
		// Android call this method before the  
	    // game is completely unvisible so we stop the  
	    // drawing and logic of the game.  
		
		if (gameState == 4){
			mettreEnPause();
		}
		else{
			music.pause();
		}
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
		Saves.enregistrement();
		gameVisible = false;
	}

	@Override
	public void dispose() {
	    // As stated in the doc this method is called when the game is destroyed.  
		gameVisible = false;
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
		Saves.enregistrement();
		music.dispose();
		sonClick.dispose();
		sonGameOver.dispose();
		font.dispose();
		generator.dispose();
		batcher.dispose();
		recTransition.dispose();
		physicWorld.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			
			if (gameState == 5){
				enleverPause();
				
				if (Saves.jouerSound()){
					sonClick.play();
				}
					
			}
			else if (gameState == 7){
				retourMenu();
				
				if (Saves.jouerSound()){
					sonClick.play();
				}
					
			}
			else if (gameState == 1){
				// Back exits only from the active menu. During the whirl or a transition it does
				// nothing.
				Gdx.app.exit(); 
			}
			else if (gameState == 11){
				alphaTransition = 0;
				gameState = 12;
				if (Saves.jouerSound()){
					sonClick.play();
				}
			}
			else if (gameState == 4){
				if (Saves.jouerSound()){
					sonClick.play();
				}
				mettreEnPause();
			}
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		input.x = screenX;
		input.y = screenY;
		
		cam.unproject(input);  // Convert to camera screen coordinates
		
		if (gameState == 4){
			vecPos.x = input.x;
			vecPos.y = input.y;
		}
		else{
			vecPos.x = -10000;
			vecPos.y = -10000;
		}
		
		// Only the first finger creates a joint. Other fingers still reach the button checks
		// below.
		if(pointer == 0 && gameState == 4){ // Only process first pointer
			
			// si le pointer == 0 et le game state == jouer on active la mouse joint qui relie le bodycentre et le dummyBoby 
			MouseJointDef def = new MouseJointDef();
			// The joint pulls the dummy body, not the board itself. touchDragged copies the
			// dummy's spin onto the board.
			def.bodyA = plateau.getBodyCentreAttache();
			def.bodyB = plateau.getBodyCentreDummy();
			def.collideConnected = true;
			// The joint target is the touch point in camera units, times 1.4, divided by
			// taillePhy. A touch at x = 640 gives 640 * 1.4 / 128 = 7.0.
			def.target.set(input.x*1.4f/taillePhy, input.y*1.4f/taillePhy);
			def.maxForce = 1000.0f * plateau.getBodyCentre().getMass();

			mouseJoint = (MouseJoint) physicWorld.createJoint(def);
			// The board's own spin is zeroed when a grab starts, so the leftover speed does not
			// carry into the drag.
			plateau.getBodyCentre().setAngularVelocity(0);
		}
		
		// lance le jeu ssi
		if (spritePlay.getBoundingRectangle().contains(input.x, input.y) && gameState == 1){
			lancementJeu();
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// en jeu verrouiller methode lancement etat jeu
		if (spritePlay.getBoundingRectangle().contains(input.x, input.y) && gameState == 5){
			enleverPause();
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// methode lancement retour au menu
		if (spriteMenu.getBoundingRectangle().contains(input.x, input.y) && (gameState == 5 || gameState == 7) ){
			retourMenu();
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// methode lancement restart
		if (spritePlay.getBoundingRectangle().contains(input.x, input.y) && gameState == 7 ){
			restart();
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// methode lancement menu option
		if (spriteOptions.getBoundingRectangle().contains(input.x, input.y) && gameState == 1){
			menuOptions();
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// retour au menu depuis le menu option
		if (spriteMenu.getBoundingRectangle().contains(input.x, input.y) && gameState == 11){
			alphaTransition = 0;
			gameState = 12;
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// activation / desactivation du son
		if (spriteSound.getBoundingRectangle().contains(input.x, input.y) && gameState == 11){
			Saves.gestionSound();
			
			if (Saves.jouerSound()){
				spriteSound.setRegion(1, 1725, 260, 260);
			}
			else {
				spriteSound.setRegion(262, 1725, 260, 260);
			}
			
			// The click plays after the toggle, so it is heard only when sound was just turned on.
			if (Saves.jouerSound()){
				sonClick.play();
			}
		}
		
		// activation / desactivation de la musique
		if (spriteMusic.getBoundingRectangle().contains(input.x, input.y) && gameState == 11){
			
			// This click plays before the music toggle and depends only on the sound setting.
			if (Saves.jouerSound()){
				sonClick.play();
			}
			
			Saves.gestionMusic();
				
			if (Saves.jouerMusic()){
				spriteMusic.setRegion(523, 1725, 260, 260);
				music.play();
			}
			else {
				spriteMusic.setRegion(784, 1725, 260, 260);
				music.pause();
			}
		}
		
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		input.x = screenX;
		input.y = screenY;
		
		cam.unproject(input);  // Convert to camera screen coordinates
		
		// a chaque mouvement du doigt du joueur la cible du mouse joint suit le doigt et la velocity
		// du dummybody est transmise au body principal pour obtenir un effet de rotation fluide
		if(pointer == 0 && mouseJoint != null) { // Only process first pointer
			mouseJoint.setTarget(new Vector2(input.x*1.4f/taillePhy, input.y*1.4f/taillePhy));
			// The dummy's spin is copied only while it stays strictly between -6 and 6. A fast
			// flick therefore leaves the board at its last copied speed.
			if (plateau.getBodyCentreDummy().getAngularVelocity() < 6 && plateau.getBodyCentreDummy().getAngularVelocity() > -6){
				plateau.getBodyCentre().setAngularVelocity(plateau.getBodyCentreDummy().getAngularVelocity());
			}
		}
		
		// dans le cas ou le jouer est dans l'état Game Over si le joueur bouge son doit ça provoque
		// l'annulation du mouse joint afin d'eviter que le joueur ne se retrouve avec une rotatto non souhaité
		if (gameState == 7){
			
			// Setting mouseJoint to null after destroying it makes touchUp skip its own destroy.
			if(mouseJoint != null) {
				physicWorld.destroyJoint(mouseJoint);
				mouseJoint = null;
			}
			
			plateau.getBodyCentre().setAngularVelocity(0);
		}
		
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		input.x = screenX;
		input.y = screenY;
		
		cam.unproject(input);  // Convert to camera screen coordinates
		
		// permet de detecter si le joueur a un doigt d'écart ou non avec son précédent doigt présent à l'écran
		// et de mettre le jeu en pause
		if (vecPos.x - input.x > -30 && vecPos.x - input.x < 30 && vecPos.y - input.y > -30 && vecPos.y - input.y <30){
			if (spritePause.getBoundingRectangle().contains(input.x, input.y) && gameState == 4){
				if (Saves.jouerSound()){
					sonClick.play();
				}
				mettreEnPause();
			}
		}
		
		// supprime le mouse joint entre le body central et le dummybody dès que le doigt de l'utilisateur
		// n'est plus en contact avec l'écran du smartphone
		if(pointer == 0 && mouseJoint != null) { // Only process first pointer
			physicWorld.destroyJoint(mouseJoint);

			mouseJoint = null;
		}
		
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false; 
	}

	// remise a zero du score et lancement transition Jeu
	public void lancementJeu(){
		score = 0;
		alphaTransition = 0;
		gameState = 2;
	}
	
	// détruit tout les elements de jeu et les recréer
	public void reset(){

		mainBouge = true;
		mainAzero();
		
		// Physics stays off while the cat and the pieces are destroyed and rebuilt. relancePartie
		// turns it back on at the end.
		phyMarche = false;
		chat.destroy();
		chat.create(plateau.getPositionX(), plateau.getPositionY());
		plateau.detruireMorceaux();
		plateau.miseEnPlaceJeu();
		perdu = false;
		
	}
	
	public void mettreEnPause(){
		music.pause();
		gameState = 5;
		alphaTransition = 0;
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
	}
	
	public void enleverPause(){
		
		if (!music.isPlaying() && Saves.jouerMusic()){
			music.play();
		}
		
		gameState = 4;
	}
	
	public void retourMenu(){
		
		// The best score is updated before the fade. Render then rebuilds the menu when the fade
		// completes.
		gameState = 6;
		
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
	}
	
	public void lancementPerdu(){
		if (Saves.jouerSound()){
			sonGameOver.play();
		}
		// The card starts large and render shrinks it back to 1. The board's spin stops at the
		// moment of loss.
		spriteGameOver.setScale(5);
		gameState = 7;
		plateau.getBodyCentre().setAngularVelocity(0);
	}
	
	public void restart(){
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
		gameState = 8;
		alphaTransition = 0;
	}
	
	public void relancePartie(){
		if (score > bestScore){
			bestScore = score;
		}
		Saves.bestScore(bestScore);
		score = 0;
		gameState = 3;
		reset();
		// State 3 with alpha 1 starts fully dark, and the fade then clears to show the new game.
		alphaTransition = 1;
		System.gc();
		
		// quandPubs starts at -1, so the first ad comes on the fourth game start and then every
		// third one. When jouerPubs is false, the counter keeps rising and no ad is shown.
		quandPubs++;
		if (quandPubs == 3 && jouerPubs == true){
			quandPubs = 0;
			_adsDisplay.showAds();
			_adsDisplay.showInterstitialAd( new Runnable() {
				public void run () {}
			});
		}
		phyMarche = true;

	}
	
	public void menuOptions(){
		gameState = 9;
		alphaTransition = 0;
	}
	
	public void gestionMain(){
		
		// The hand shows once temps passes 240 and sweeps three times. Each sweep moves 6 units
		// per frame diagonally over 300 units, which takes about 50 frames. It then jumps back to
		// the start and counts one sweep.
		if (temps > 240 && nombreMain < 3 && mainBouge){
		
			dessinerMain = true;
			if (spriteMain.getX() - 6 >= cam.position.x +gameWidth/2-spriteMain.getWidth()-300){
				spriteMain.setPosition(spriteMain.getX()- 6, spriteMain.getY() -6);
			}
			else {
				spriteMain.setPosition(cam.position.x + gameWidth/2-spriteMain.getWidth(), cam.position.y - gameHeight/2 +300);	
				nombreMain++;
			}
		
			// Alpha fades in over the first 50 units of a sweep and out over the last 50. At 25
			// units past the start, alpha is 0.5.
			if ((cam.position.x +gameWidth/2-spriteMain.getWidth() - spriteMain.getX()) <= 50){
				spriteMain.setAlpha((cam.position.x +gameWidth/2-spriteMain.getWidth() - spriteMain.getX()) / 50);
			}
			else if((spriteMain.getX() - (cam.position.x +gameWidth/2-spriteMain.getWidth()-300)) <= 50 ){
				spriteMain.setAlpha((spriteMain.getX() - (cam.position.x +gameWidth/2-spriteMain.getWidth()-300)) / 50);
			}
		}
		else {
			// After the third sweep the timer starts over, so the hint comes back after another
			// full wait.
			if (nombreMain == 3){
				temps = 0;
				nombreMain = 0;
			}
			dessinerMain = false;
		}
	
	}
	
	/**
	 * Puts the hand back at its start, at the right edge of the view and 300 units above the
	 * bottom, and clears its timer and sweep count.
	 */
	public void mainAzero(){
		temps = 0;
		nombreMain = 0;
		spriteMain.setPosition(cam.position.x + gameWidth/2-spriteMain.getWidth(), cam.position.y - gameHeight/2 +300);
	}
}
