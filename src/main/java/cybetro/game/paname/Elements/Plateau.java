/*
 * Builds and runs a Box2D wheel: sixteen sensor bases are welded to a motor-jointed centre body,
 * and fourteen sprite-backed pieces sit on those bases as the wheel turns. init creates the bodies
 * in dependency order and records the bases' starting layout. miseEnPlaceMenu then seats the
 * pieces with random types, or miseEnPlaceJeu seats them from a pre-drawn type sequence.
 * gestionContacts or gestionContactsMenu, given a base body, frees the piece on that base and
 * marks it for rebuilding two bases away. position() performs that rebuild, syncs sprites to
 * bodies and reverses the motors of animated extras, and draw() renders the sprites;
 * detruireMorceaux tears all pieces down and restores the recorded layout.
 */
package cybetro.game.paname.Elements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.util.Random;

import cybetro.game.paname.Textures.AllTexturesLoader;

/**
 * Every non-base body built here shares filter group -2. Box2D never lets fixtures with the same
 * negative group index collide, so the centre, anchor, floor, contact sensor, pieces and extras
 * pass through one another. The bases are sensors instead.
 */
public class Plateau {

	private World physicWorld;
	private float gameWidth, gameHeight;
	private Body bodySol;

	/**
	 * Static anchor, the rotating centre, its twin on a second joint, and the sensor placed where
	 * base 4 was recorded.
	 */
	private Body bodyCentreAttache, bodyCentre, bodyCentreDummy, bodyContact;
	/**
	 * Motor joints tying the centre and the dummy to the anchor.
	 */
	private RevoluteJoint jointAxe, jointAxeDummy;

	/**
	 * Pixels per physics unit. Pixel values are divided by it going into Box2D and multiplied by
	 * it coming out; with 100, the 450 px base offset is 4.5 units.
	 */
	private float taillePhy;

	/**
	 * Sixteen sensor slots welded to the centre, with jointSol holding their welds. The fixture
	 * friction of base i is set to i so the index can be read back from the body.
	 */
	private Body[] bodyBase = new Body[16];
	private WeldJoint [] jointSol = new WeldJoint [16] ;

	/**
	 * Fourteen piece slots, two fewer than the bases, so two bases stay empty. creationMorceau
	 * replaces a slot's body and weld together and reuses its sprite.
	 */
	private Body[] bodyMorceau = new Body[14];
	private Sprite[] spriteMorceau = new Sprite[14];
	private WeldJoint [] jointMorceau = new WeldJoint [14] ;

	private int refBase = 0;
	/**
	 * Piece index sitting on each base. The value 100 means empty, which is outside the piece
	 * range 0..13.
	 */
	private int[] baseOccupeeParQui = new int[16];
	/**
	 * Set when a contact frees a piece; position() then performs the rebuild and the rebuild
	 * clears the flag.
	 */
	private boolean mettreNouveauMorceauMenu=false;
	private boolean mettreNouveauMorceau=false;

	/**
	 * previous is the last menu type draw. compteurUp and compteurDown are the highest and lowest
	 * sequence indices now on the wheel, and compteur is whichever of them moved last.
	 */
	private int previous=0, compteur,compteurUp,compteurDown;
	private Random rand = new Random();
	/**
	 * Scratch values shared by the random draws; ecart is the exclusive bound passed to nextInt.
	 */
	private int max =0;
	private int min =0;
	private int ecart = 0;
	private int hasard =0;
	/**
	 * Pre-drawn piece types for play, read by sequence index.
	 */
	private int[] morceauQuelType=new int[2000];
	/**
	 * Target base and piece slot for the pending rebuild.
	 */
	private int surQuelleBaseChange;
	private int quelMorceauChange;

	/**
	 * Base poses captured at the end of init and restored by detruireMorceaux.
	 */
	private float[] posX= new float[16];
	private float[] posY= new float[16];
	private float[] angle= new float[16];

	/**
	 * True after a below-centre change in gestionContacts or any gestionContactsMenu change, false
	 * after an above-centre one. It picks the offsets, limits and axes of the extras, and it
	 * starts true.
	 */
	private boolean creationHaute=true;

	/**
	 * Scratch corners shared by every shape builder; each builder sets all four before handing
	 * them to PolygonShape.set.
	 */
	private Vector2 vector1, vector2,vector3,vector4;
	/**
	 * Count of type-0 draws (and type 11 in one band) since the last forced draw in tirageAuSort.
	 */
	private int solType0;

	/**
	 * Optional animated extra per piece slot: a hinge in jointTourne or a slide in jointGlisse.
	 * sensPositif records the direction the motor currently drives.
	 */
	private Sprite[] spriteSpe = new Sprite[14];
	private Body[] bodySpe = new Body [14];
	private RevoluteJoint[] jointTourne = new RevoluteJoint[14];
	private PrismaticJoint[] jointGlisse = new PrismaticJoint[14];
	private boolean[] sensPositif = new boolean[14];

	/**
	 * Scratch vectors for placing extra sprites in position().
	 */
	private Vector2 vec = new Vector2 ();
	private Vector2 vecPos = new Vector2 ();

	public void init(float gameWidth, float gameHeight, World physicWorld,
			float taillePhy) {
		// Order matters here. The anchor must exist before the centre and dummy, whose revolute
		// joints attach to it, and the centre before the bases welded to it. The scratch vectors
		// are allocated first because every shape builder writes into them.
		this.gameWidth = gameWidth;
		this.gameHeight = gameHeight;
		this.physicWorld = physicWorld;
		this.taillePhy = taillePhy;

		vector1 = new Vector2 ();
		vector2 = new Vector2 ();
		vector3 = new Vector2 ();
		vector4 = new Vector2 ();

		creationBodyCentreAttache();
		creationBodyCentre();
		creationBodyCentreDummy();
		int i;

		// Each base is made at the same spot 450 px below the centre and welded there. The centre
		// is then turned another π/8 and the world stepped so the welds carry the earlier bases
		// round. Base i thus ends up i·π/8 round the centre from base 0, and sixteen steps make a
		// full turn.
		for (i=0;i<bodyBase.length;i++){
			baseOccupeeParQui[i]=100;
			creationBasePlateforme(i);
			bodyCentre.setTransform(bodyCentre.getPosition().x,bodyCentre.getPosition().y,((float)Math.PI/8)*(i+1));
			physicWorld.step(1 / 60f, 12, 4);
		}
		// After the loop the centre stands at 2π, the same pose as angle 0, so these are the rest
		// positions for the bases.
		for(i=0;i<bodyBase.length;i++){
			posX[i]=bodyBase[i].getPosition().x;
			posY[i]=bodyBase[i].getPosition().y;
			angle[i]=bodyBase[i].getAngle();
		}
		// Put the centre back to angle 0 and clear any spin the stepping left behind.
		bodyCentre.setTransform(bodyCentre.getPosition().x,bodyCentre.getPosition().y,0);
		bodyCentre.setAngularVelocity(0);

		// The contact sensor sits at base 4's spot, which neither the menu layout nor the game
		// layout fills.
		creationContact(bodyBase[4].getPosition().x,bodyBase[4].getPosition().y);

		// Sprites start parked at -1000, which draw() skips. The origin at half of the 230 x 250
		// size makes rotation pivot on the body centre.
		for (i=0;i<spriteMorceau.length;i++){
			spriteMorceau[i]=new Sprite(AllTexturesLoader.textureAll);
			spriteMorceau [i].setRegion(1152,252, 230, 250);
			spriteMorceau[i].setSize(230, 250);
			spriteMorceau[i].setPosition(-1000, -1000);
			spriteMorceau[i].setOrigin(115, 125);

			spriteSpe[i]=new Sprite(AllTexturesLoader.textureAll);
			spriteSpe [i].setRegion(1979,1, 68, 146);
			spriteSpe[i].setSize(spriteSpe[i].getRegionWidth(), spriteSpe[i].getRegionHeight());
			spriteSpe[i].setPosition(-1000, -1000);
		}
		creationBodySol();
		miseEnPlaceMenu();

	}
	/**
	 * Seats pieces 0 to 13 on bases 6 to 15 and then 0 to 3 with random types, leaving bases 4 and
	 * 5 empty. Resetting baseOccupeeParQui to 100 first drops stale piece-to-base links.
	 */
	public void miseEnPlaceMenu(){
		mettreNouveauMorceauMenu=false;
		bodyCentre.setTransform(bodyCentre.getPosition(),0);
		for (int i=0;i<baseOccupeeParQui.length;i++){
			baseOccupeeParQui[i]=100;
		}
		morceauIntro(0,6);
		morceauIntro(1,7);
		morceauIntro(2,8);
		morceauIntro(3,9);
		morceauIntro(4,10);
		morceauIntro(5,11);
		morceauIntro(6,12);
		morceauIntro(7,13);
		morceauIntro(8,14);
		morceauIntro(9,15);
		morceauIntro(10,0);
		morceauIntro(11,1);
		morceauIntro(12,2);
		morceauIntro(13,3);	
	}
	public void morceauIntro(int quelMorceau,int quelleBase){
		// After a 0 the draw is nextInt(10)+1, in 1..10; otherwise it is nextInt(11), in 0..10.
		// Two type-0 pieces therefore never follow each other, and types 11 to 13 never appear in
		// the menu. Because previous starts at 0, the very first draw is never 0.
		if(previous==0){
			max =11;
			min =1;
			ecart = max-min;
		}else{
			max =11;
			min =0;
			ecart = max-min;		}
		hasard=rand.nextInt(ecart)+min;
		creationMorceau(quelMorceau, hasard,quelleBase);
		previous=hasard;
	}
	/**
	 * Fills all 2000 entries before play. Entries 0 to 4 are fixed, and each later entry is drawn
	 * uniformly from a table chosen by index band, where repeated values weight a type. Once
	 * solType0 reaches the band's threshold, the next draw uses the table without 0 and resets the
	 * count. The count carries across band boundaries.
	 */
	public void tirageAuSort(){
		morceauQuelType[0] = 0;
		morceauQuelType[1] = 1;
		morceauQuelType[2] = 2;
		morceauQuelType[3] = 1;
		morceauQuelType[4] = 1;
		
		solType0 = 0;
		for (int i=5; i<morceauQuelType.length;i++){
			// Threshold 1 in this band: a 0 sets solType0 to 1, so the next entry comes from {1,2}
			// and the count resets. Within this band two zeros never sit side by side.
			if(i<16){
				if(solType0 ==1){
					int[] tableau={1,2};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;
				}else{
					int[] tableau={0,1,2};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;

			}else if (i<32){
				// Threshold 2, and a type 11 counts like a 0. With 8 entries, 0 and 11 each have a
				// 1-in-8 chance per draw.
				if(solType0 ==2){
					int[] tableau={1,1,2,2,3,4};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;
				}else{
					int[] tableau={0,1,1,2,2,3,4,11};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0 || hasard == 11){
					solType0++;
				}
				morceauQuelType[i] = hasard;

			}else if (i<64){
				// From here the count rises only on 0, with threshold 3; 0 is 1 of 26 entries and
				// 11 is 3 of them.
				if(solType0 ==3){
					int[] tableau={1,1,1,1,1,1,2,2,2,2,2,2,3,4,5,6,7,8,9,10,11,11,11,12,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;
				}else{
					int[] tableau={0,1,1,1,1,1,1,2,2,2,2,2,2,3,4,5,6,7,8,9,10,11,11,11,12,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;

			}else if (i<96){
				// 0 is 2 of 23 entries here.
				if(solType0 ==3){
					int[] tableau={1,1,1,1,1,2,2,2,2,2,3,4,5,6,7,8,9,10,11,12,13};
					max =tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;
				}else{
					int[] tableau={0,0,1,1,1,1,1,2,2,2,2,2,3,4,5,6,7,8,9,10,11,12,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;

			}else if (i<128){
				// 0 is 3 of 22 entries.
				if(solType0 ==3){
					int[] tableau={1,1,1,1,2,2,2,2,3,4,5,6,7,8,9,10,11,12,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;	
				}else{
					int[] tableau={0,0,0,1,1,1,1,2,2,2,2,3,4,5,6,7,8,9,10,11,12,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;

			}else if (i<256){
				// 0 is 4 of 22 entries; 11, 12 and 13 have two each.
				if(solType0 ==3){
					int[] tableau={1,1,2,2,3,4,5,6,7,8,9,10,11,11,12,12,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;	
				}else{
					int[] tableau={0,0,0,0,1,1,2,2,3,4,5,6,7,8,9,10,11,11,12,12,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;
			}else if (i<512){
				// 0 is 6 of 25 entries; 11, 12 and 13 have three each.
				if(solType0 ==3){
					int[] tableau={1,2,3,4,5,6,7,8,9,10,11,11,11,12,12,12,13,13,13};
					max =tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;	
				}else{
					int[] tableau={0,0,0,0,0,0,1,2,3,4,5,6,7,8,9,10,11,11,11,12,12,12,13,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;
					
			}else if (i<1024){
				// Same tables as the previous band, but the threshold rises to 4.
				if(solType0 ==4){
					int[] tableau={1,2,3,4,5,6,7,8,9,10,11,11,11,12,12,12,13,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;	
				}else{
					int[] tableau={0,0,0,0,0,0,1,2,3,4,5,6,7,8,9,10,11,11,11,12,12,12,13,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;
		
			}else {
				// For indices 1024 to 1999, 0 is 12 of 40 entries and 11, 12 and 13 have six each.
				if(solType0 ==4){
					int[] tableau={1,2,3,4,5,6,7,8,9,10,11,11,11,11,11,11,12,12,12,12,12,12,13,13,13,13,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
					solType0 = 0;	
				}else{
					int[] tableau={0,0,0,0,0,0,0,0,0,0,0,0,1,2,3,4,5,6,7,8,9,10,11,11,11,11,11,11,12,12,12,12,12,12,13,13,13,13,13,13};
					max = tableau.length;
					min =0;
					ecart = max-min;
					hasard=tableau[rand.nextInt(ecart)+min];
				}
				if(hasard == 0){
					solType0++;
				}
				morceauQuelType[i] = hasard;
			}
		}
	}

	/**
	 * Draws a fresh type sequence, then seats piece k with type morceauQuelType[k] on bases 3 down
	 * to 0 and 15 down to 6, leaving 4 and 5 free. After that, indices 13 and 0 are the highest
	 * and lowest sequence entries on the wheel.
	 */
	public void miseEnPlaceJeu(){
		mettreNouveauMorceau=false;
		mettreNouveauMorceauMenu=false;
		tirageAuSort();
		bodyCentre.setTransform(bodyCentre.getPosition(),0);
		for (int i=0;i<baseOccupeeParQui.length;i++){
			baseOccupeeParQui[i]=100;
		}
		morceauJeu(0, 3);
		morceauJeu(1, 2);
		morceauJeu(2, 1);
		morceauJeu(3, 0);
		morceauJeu(4, 15);
		morceauJeu(5, 14);
		morceauJeu(6, 13);
		morceauJeu(7, 12);
		morceauJeu(8, 11);
		morceauJeu(9, 10);
		morceauJeu(10, 9);
		morceauJeu(11, 8);
		morceauJeu(12, 7);
		morceauJeu(13, 6);

		compteurUp=13;
		compteurDown=0;
	}

	/**
	 * The piece index doubles as the sequence index, which matches the counters set after the
	 * initial seating.
	 */
	public void morceauJeu(int quelMorceau,int quelleBase){
		creationMorceau(quelMorceau,morceauQuelType[quelMorceau],quelleBase);
	}
	/**
	 * The base index is read back from its fixture friction with an int cast. Nothing happens for
	 * an empty base (100) or one exactly level with the centre. Both y values are scaled by
	 * taillePhy, which leaves the comparison unchanged for a positive scale.
	 */
	public void gestionContacts(Body bodyBa){

		refBase=(int)bodyBa.getFixtureList().first().getFriction();	
		if(bodyBa.getPosition().y*taillePhy<bodyCentre.getPosition().y*taillePhy && baseOccupeeParQui[refBase]!=100){
			mettreNouveauMorceau = true;
			quelMorceauChange = baseOccupeeParQui[refBase];
			baseOccupeeParQui[refBase]=100;
			// The target is two bases ahead, modulo 16; for example, base 15 gives 17, which wraps
			// to 15-16+2 = 1.
			if(refBase+2<=15){
				refBase = refBase +2;
			}else{
				refBase = refBase-16+2;
			}
			surQuelleBaseChange = refBase;
			// Both counters move together, so the window of sequence indices keeps its width of
			// 13. If compteurUp would reach 1999, both fall back to 13 and 0, so after entry 1998
			// the sequence resumes at entry 13 and entry 1999 is never read.
			compteurUp++;
			compteurDown++;
			if (compteurUp>=1999){
				compteurUp=13;
				compteurDown=0;
			}
			compteur=compteurUp;
			creationHaute=true;

		}else if(bodyBa.getPosition().y*taillePhy>bodyCentre.getPosition().y*taillePhy && baseOccupeeParQui[refBase]!=100){
			mettreNouveauMorceau = true;
			quelMorceauChange = baseOccupeeParQui[refBase];
			baseOccupeeParQui[refBase]=100;
			if(refBase-2>=0){
				refBase = refBase-2;
			}else{
				refBase = refBase+16-2;
			}			
			surQuelleBaseChange = refBase;
			compteurUp--;
			compteurDown--;
			compteur=compteurDown;
			creationHaute=false;
		}
	}

	/**
	 * Menu variant. It compares against gameHeight/2+314 px, the anchor's height, and acts only on
	 * bases below it. It keeps no counters because menu types are random.
	 */
	public void gestionContactsMenu(Body bodyBa){
		refBase=(int)bodyBa.getFixtureList().first().getFriction();	
		if(bodyBa.getPosition().y*taillePhy<gameHeight/2+314 && baseOccupeeParQui[refBase]!=100){
			mettreNouveauMorceauMenu = true;
			quelMorceauChange = baseOccupeeParQui[refBase];
			baseOccupeeParQui[refBase]=100;
			if(refBase+2<=15){
				refBase = refBase +2;
			}else{
				refBase = refBase-16+2;
			}
			surQuelleBaseChange = refBase;
			creationHaute=true;
		}
	}

	/**
	 * Static 200 x 20 px strip centred 580 px below the anchor, which is 130 px further down than
	 * the bases' starting spot.
	 */
	public void creationBodySol() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set((gameWidth/2-220)/taillePhy,(gameHeight/2+314-580)/taillePhy);
		this.bodySol = physicWorld.createBody(bodyDef);
		PolygonShape poly = new PolygonShape();
		vector1.x=-100/taillePhy;
		vector1.y=10/taillePhy;
		vector2.x=-100/taillePhy;
		vector2.y=-10/taillePhy;
		vector3.x=100/taillePhy;
		vector3.y=-10/taillePhy;
		vector4.x=100/taillePhy;
		vector4.y=10/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		poly.set(verticesAttache);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = poly;
		fixtureDef.density = 1f;
		fixtureDef.friction = 0.1f;
		fixtureDef.restitution = 0f;
		fixtureDef.filter.groupIndex =-2;
		this.bodySol.createFixture(fixtureDef);

		poly.dispose();
	}

	/**
	 * Rebuilds the freed piece on its target base. A negative compteur, reached after stepping
	 * back before the start of the sequence, has no entry to read and gives type 0.
	 */
	public void nouveauMorceau(){	
		if(compteur>=0){
			creationMorceau(quelMorceauChange,morceauQuelType[compteur],surQuelleBaseChange);
		}else{
			creationMorceau(quelMorceauChange,0,surQuelleBaseChange);
		}
		mettreNouveauMorceau=false;
	}
	/**
	 * Menu pieces get a fresh random type rather than a sequence entry.
	 */
	public void nouveauMorceauMenu(){
		mettreNouveauMorceauMenu=false;
		morceauIntro(quelMorceauChange,surQuelleBaseChange);
	}

	/**
	 * The flags let the contact methods only record a change; body creation happens here, before
	 * sprites are synced, so rebuilt pieces are drawn at their new place in the same frame.
	 */
	public void position(){

		if(mettreNouveauMorceauMenu){
			nouveauMorceauMenu();
		}
		if(this.mettreNouveauMorceau){
			nouveauMorceau();
		}

		for (int i=0;i<spriteMorceau.length;i++){
			if (bodyMorceau[i] != null) {
				// Box2D positions are body centres in physics units. Scaling by taillePhy and
				// subtracting half the sprite size gives the bottom-left corner that
				// Sprite.setPosition expects.
				spriteMorceau[i].setPosition(bodyMorceau[i].getPosition().x*taillePhy-spriteMorceau[i].getWidth()/2, bodyMorceau[i].getPosition().y*taillePhy-spriteMorceau[i].getHeight()/2);
				spriteMorceau[i].setRotation((float) Math.toDegrees(bodyMorceau[i].getAngle()));
			}
			if (bodySpe[i] != null) {
				if(jointTourne[i]!=null){
					// Back-and-forth motor: past the upper limit while driving positively, the
					// speed flips to -1; below the lower limit while driving negatively, it flips
					// back to +1. sensPositif keeps the flip from repeating every frame while the
					// joint is still beyond a limit.
					if(jointTourne[i].getJointAngle()>jointTourne[i].getUpperLimit() && sensPositif[i]){
						sensPositif[i]=false;
						jointTourne[i].setMotorSpeed(-1);
					}else if(jointTourne[i]!=null && jointTourne[i].getJointAngle()<jointTourne[i].getLowerLimit() && !sensPositif[i]){
						sensPositif[i]=true;
						jointTourne[i].setMotorSpeed(1);
					}
				}
				// Same back-and-forth for sliding extras, using translation instead of angle.
				if(jointGlisse[i]!=null){
					if(jointGlisse[i].getJointTranslation()>jointGlisse[i].getUpperLimit() && sensPositif[i]){
						sensPositif[i]=false;
						jointGlisse[i].setMotorSpeed(-1);
					}else if(jointGlisse[i]!=null && jointGlisse[i].getJointTranslation()<jointGlisse[i].getLowerLimit() && !sensPositif[i]){
						sensPositif[i]=true;
						jointGlisse[i].setMotorSpeed(1);
					}
				}
				// Half the sprite size in physics units, so subtracting it from the body centre
				// gives the sprite's corner before scaling to pixels.
				vec.x = spriteSpe[i].getWidth()/2 / taillePhy;
				vec.y = spriteSpe[i].getHeight()/2 / taillePhy;
				vecPos = bodySpe[i].getPosition().sub(vec);
				spriteSpe[i].setPosition(vecPos.x*taillePhy, vecPos.y*taillePhy);
				// Origin at the sprite centre so the rotation, converted from radians, turns the
				// sprite about the body centre.
				spriteSpe[i].setOrigin(spriteSpe[i].getWidth()/2,spriteSpe[i].getHeight()/2);
				spriteSpe[i].setRotation(bodySpe[i].getAngle()*(180/(float)Math.PI));
			}
		}
	}

	/**
	 * Skips empty slots and sprites still parked off screen. Any sprite whose x is -240 or less is
	 * not drawn.
	 */
	public void draw(Batch batcher) {
		for (int i=0;i<spriteMorceau.length;i++){
			if (bodyMorceau[i] != null && spriteMorceau[i].getX() >-240) {
				spriteMorceau[i].draw(batcher);
			}
			if (bodySpe[i] != null && spriteSpe[i].getX() >-240) {
				spriteSpe[i].draw(batcher);
			}
		}
	}

	public void creationBodyCentreAttache() {
		// Static 200 x 200 px anchor at (gameWidth/2-220, gameHeight/2+314) px. It is the fixed
		// point the centre and dummy turn about, and getPositionX/Y report it in pixels.
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.StaticBody;
		bodyDefAttache.position.set((gameWidth/2-220)/taillePhy,(gameHeight/2+314)/taillePhy);

		this.bodyCentreAttache = physicWorld.createBody(bodyDefAttache);

		PolygonShape polyAttache = new PolygonShape();

		vector1.x=-100/taillePhy;
		vector1.y=100/taillePhy;
		vector2.x=-100/taillePhy;
		vector2.y=-100/taillePhy;
		vector3.x=100/taillePhy;
		vector3.y=-100/taillePhy;
		vector4.x=100/taillePhy;
		vector4.y=100/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		polyAttache.set(verticesAttache);

		FixtureDef fixtureDefAttache = new FixtureDef();
		fixtureDefAttache.shape = polyAttache;
		fixtureDefAttache.density = 100f;
		fixtureDefAttache.friction = 1.1f;
		fixtureDefAttache.restitution = 1f;
		fixtureDefAttache.filter.groupIndex = -2;

		this.bodyCentreAttache.createFixture(fixtureDefAttache);
		polyAttache.dispose();
	}

	public Body getBodyCentreAttache(){
		return bodyCentreAttache;
	}
	/**
	 * Angle in radians of the rotating centre, not of the static anchor.
	 */
	public float getBodyAngle(){
		return this.bodyCentre.getAngle();
	}
	public float getPositionX(){
		return bodyCentreAttache.getPosition().x*taillePhy;
	}
	public float getPositionY(){
		return bodyCentreAttache.getPosition().y*taillePhy;
	}

	// Centre rotatif
	public void creationBodyCentre() {
		// Dynamic copy of the anchor's box, pinned to it by a revolute joint at its own centre.
		// collideConnected false and the shared group keep the two overlapping boxes apart. The
		// motor is on with a 300 torque cap; while its speed stays at the default 0, it resists
		// turning up to that torque.
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.DynamicBody;
		bodyDefAttache.position.set((gameWidth/2-220)/taillePhy,
				(gameHeight/2+314)/taillePhy);
		this.bodyCentre = physicWorld.createBody(bodyDefAttache);
		PolygonShape polyAttache = new PolygonShape();
		vector1.x=-100/taillePhy;
		vector1.y=100/taillePhy;
		vector2.x=-100/taillePhy;
		vector2.y=-100/taillePhy;
		vector3.x=100/taillePhy;
		vector3.y=-100/taillePhy;
		vector4.x=100/taillePhy;
		vector4.y=100/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		polyAttache.set(verticesAttache);

		FixtureDef fixtureDefAttache = new FixtureDef();
		fixtureDefAttache.shape = polyAttache;
		fixtureDefAttache.density = 100f;
		fixtureDefAttache.friction = 1.1f;
		fixtureDefAttache.restitution = 1f;

		fixtureDefAttache.filter.groupIndex = -2;

		this.bodyCentre.createFixture(fixtureDefAttache);
		polyAttache.dispose();

		RevoluteJointDef finalJointAxe = new RevoluteJointDef();
		finalJointAxe.initialize(bodyCentre, bodyCentreAttache, bodyCentre.getWorldCenter());
		finalJointAxe.enableMotor = true;
		finalJointAxe.collideConnected = false;
		jointAxe = (RevoluteJoint) physicWorld.createJoint(finalJointAxe);
		jointAxe.setMaxMotorTorque (300f);
	}

	public void creationBodyCentreDummy() {
		// Second body built exactly like the centre on its own motor joint, jointAxeDummy. No base
		// or piece is welded to it here.
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.DynamicBody;
		bodyDefAttache.position.set((gameWidth/2-220)/taillePhy,
				(gameHeight/2+314)/taillePhy);
		this.bodyCentreDummy = physicWorld.createBody(bodyDefAttache);
		PolygonShape polyAttache = new PolygonShape();
		vector1.x=-100/taillePhy;
		vector1.y=100/taillePhy;
		vector2.x=-100/taillePhy;
		vector2.y=-100/taillePhy;
		vector3.x=100/taillePhy;
		vector3.y=-100/taillePhy;
		vector4.x=100/taillePhy;
		vector4.y=100/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		polyAttache.set(verticesAttache);

		FixtureDef fixtureDefAttache = new FixtureDef();
		fixtureDefAttache.shape = polyAttache;
		fixtureDefAttache.density = 100f;
		fixtureDefAttache.friction = 1.1f;
		fixtureDefAttache.restitution = 1f;

		fixtureDefAttache.filter.groupIndex = -2;

		this.bodyCentreDummy.createFixture(fixtureDefAttache);
		polyAttache.dispose();

		RevoluteJointDef finalJointAxe = new RevoluteJointDef();
		finalJointAxe.initialize(bodyCentreDummy, bodyCentreAttache, bodyCentreDummy.getWorldCenter());
		finalJointAxe.enableMotor = true;
		finalJointAxe.collideConnected = false;
		jointAxeDummy = (RevoluteJoint) physicWorld.createJoint(finalJointAxe);
		jointAxeDummy.setMaxMotorTorque (300f);
	}
	
	public Body getBodyCentre(){
		return bodyCentre;
	}
	public Body getBodyCentreDummy(){
		return bodyCentreDummy;
	}

	//location base

	public void creationBasePlateforme(int quelleBase) {
		// Each base is a 20 x 20 px sensor, so it reports overlaps without pushing. The weld fixes
		// it to the centre at whatever angle the centre has when the base is made.
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.DynamicBody;
		bodyDefAttache.position.set((gameWidth/2-220)/taillePhy,
				(gameHeight/2+314-450)/taillePhy);
		this.bodyBase[quelleBase] = physicWorld.createBody(bodyDefAttache);
		PolygonShape polyAttache = new PolygonShape();
		vector1.x=-10/taillePhy;
		vector1.y=10/taillePhy;
		vector2.x=-10/taillePhy;
		vector2.y=-10/taillePhy;
		vector3.x=10/taillePhy;
		vector3.y=-10/taillePhy;
		vector4.x=10/taillePhy;
		vector4.y=10/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		polyAttache.set(verticesAttache);

		FixtureDef fixtureDefAttache = new FixtureDef();
		fixtureDefAttache.shape = polyAttache;
		fixtureDefAttache.density = 1f;
		// The base index is stored as friction: base 15 gets 15.0f, which the int cast in
		// gestionContacts turns back into 15.
		fixtureDefAttache.friction = quelleBase;
		fixtureDefAttache.restitution = 1f;
		fixtureDefAttache.isSensor=true;

		bodyBase[quelleBase].setUserData("base");
		bodyBase[quelleBase].createFixture(fixtureDefAttache);
		polyAttache.dispose();

		WeldJointDef finalJointAxe = new WeldJointDef();
		finalJointAxe.initialize(bodyBase[quelleBase], bodyCentre, bodyBase[quelleBase].getWorldCenter());
		finalJointAxe.collideConnected = false;
		jointSol[quelleBase] = (WeldJoint) physicWorld.createJoint(finalJointAxe);

	}
	/**
	 * Static sensor tagged contact at (ouX, ouY). The loop adds three identical 80 x 280 px
	 * fixtures at the same place.
	 */
	public void creationContact(float ouX,float ouY){
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.StaticBody;
		bodyDefAttache.position.set(ouX,ouY);
		this.bodyContact = physicWorld.createBody(bodyDefAttache);
		for(int i=0;i<3;i++){
			PolygonShape polyAttache = new PolygonShape();
			vector1.x=-40/taillePhy;
			vector1.y=140/taillePhy;
			vector2.x=-40/taillePhy;
			vector2.y=-140/taillePhy;
			vector3.x=40/taillePhy;
			vector3.y=-140/taillePhy;
			vector4.x=40/taillePhy;
			vector4.y=140/taillePhy;
			Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
			polyAttache.set(verticesAttache);
			FixtureDef fixtureDefAttache = new FixtureDef();
			fixtureDefAttache.shape = polyAttache;
			fixtureDefAttache.density = 1f;
			fixtureDefAttache.friction = 1.1f;
			fixtureDefAttache.restitution = 1f;
			fixtureDefAttache.filter.groupIndex =-2;
			fixtureDefAttache.isSensor=true;
			bodyContact.setUserData("contact");
			this.bodyContact.createFixture(fixtureDefAttache);
			polyAttache.dispose();	
		}
	}

	/**
	 * Rebuilds piece quelMorceau from scratch on base quelleBase. Old joints and bodies are
	 * released, a new body is made at the base and given a sprite region and collision strips by
	 * type, then it is turned to the base's angle and welded. The piece's previous base is not
	 * cleared here; gestionContacts and the setup methods do that.
	 */
	public void creationMorceau(int quelMorceau,int quelType,int quelleBase){
		baseOccupeeParQui[quelleBase]=quelMorceau;
		// Joints go before bodies. Destroying a body in Box2D also removes its joints, so freeing
		// the body first would leave these stored references pointing at freed joints.
		if(jointGlisse[quelMorceau]!=null){
			physicWorld.destroyJoint(jointGlisse[quelMorceau]);
			jointGlisse[quelMorceau]=null;
		}
		if(jointTourne[quelMorceau]!=null){
			physicWorld.destroyJoint(jointTourne[quelMorceau]);
			jointTourne[quelMorceau]=null;
		}
		if(bodySpe[quelMorceau]!= null){
			physicWorld.destroyBody(bodySpe[quelMorceau]);
			bodySpe[quelMorceau]=null;
		}
		if(jointMorceau[quelMorceau]!=null){
			physicWorld.destroyJoint(jointMorceau[quelMorceau]);
			jointMorceau[quelMorceau]=null;
		}
		if(bodyMorceau[quelMorceau]!= null){
			physicWorld.destroyBody(bodyMorceau[quelMorceau]);
			bodyMorceau[quelMorceau]=null;
		}	
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(bodyBase[quelleBase].getPosition().x,bodyBase[quelleBase].getPosition().y);
		bodyMorceau[quelMorceau] = physicWorld.createBody(bodyDef);

		// Types 0, 11, 12 and 13 get one 10 x 10 px strip 140 to 150 px below the body centre with
		// friction 0.98; the other types use 1.1. Types 1 to 4 pair each fixture with its mirror.
		// Pairs 5/6, 7/8 and 9/10 share a sprite region, with the second of each pair flipped and
		// given mirrored fixtures.
		if(quelType==0){
			spriteMorceau[quelMorceau].setRegion(1152,1285,230, 250);
			flip(true,quelMorceau);
			creationFixture(quelMorceau,0.98f,-5,-140,-5,-150,5,-150,5,-140);
		}else if(quelType==1){
			spriteMorceau[quelMorceau].setRegion(1383,1285,230, 250);		
			flip(true,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-63,26,-64,20,0,15,0,20);
			// For example, the mirror of (-63,26),(-64,20),(0,15),(0,20) is
			// (0,20),(0,15),(64,20),(63,26), giving a roof symmetric about x = 0.
			creationFixtureInv(quelMorceau,1.1f,-63,26,-64,20,0,15,0,20);
		}else if(quelType==2){
			spriteMorceau[quelMorceau].setRegion(1614,1285,230, 250);
			flip(true,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-57,76,-58,72,0,65,0,70);
			creationFixtureInv(quelMorceau,1.1f,-57,76,-58,72,0,65,0,70);
		}else if(quelType==3){
			spriteMorceau[quelMorceau].setRegion(1152,1536,230, 250);
			flip(true,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-37,73,-38,69,0,67,0,71);
			creationFixtureInv(quelMorceau,1.1f,-37,73,-38,69,0,67,0,71);
		}else if(quelType==4){
			spriteMorceau[quelMorceau].setRegion(1383,1536,230, 250);
			flip(true,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-43,23,-43,19,0,16,0,20);
			creationFixtureInv(quelMorceau,1.1f,-43,23,-43,19,0,16,0,20);
		}else if(quelType==5){
			spriteMorceau[quelMorceau].setRegion(1152,1787,230, 250);
			flip(false,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-55,74,-56,70,-19,65,-19,71);
			creationFixture(quelMorceau,1.1f,-19,71,-19,65,18,65,18,70);
		}else if(quelType==6){
			spriteMorceau[quelMorceau].setRegion(1152,1787,230, 250);
			spriteMorceau[quelMorceau].setFlip(true, false);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixtureInv(quelMorceau,1.1f,-55,74,-56,70,-19,65,-19,71);
			creationFixtureInv(quelMorceau,1.1f,-19,71,-19,65,18,65,18,70);
		}else if(quelType==7){
			spriteMorceau[quelMorceau].setRegion(1383,1787,230, 250);
			spriteMorceau[quelMorceau].setFlip(false, false);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-63,25,-64,20,-22,16,-22,21);
			creationFixture(quelMorceau,1.1f,-22,21,-22,16,20,16,20,21);
		}else if(quelType==8){
			spriteMorceau[quelMorceau].setRegion(1383,1787,230, 250);
			spriteMorceau[quelMorceau].setFlip(true, false);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixtureInv(quelMorceau,1.1f,-63,25,-64,20,-22,16,-22,21);
			creationFixtureInv(quelMorceau,1.1f,-22,21,-22,16,20,16,20,21);
		}else if(quelType==9){
			spriteMorceau[quelMorceau].setRegion(1614,1787,230, 250);
			spriteMorceau[quelMorceau].setFlip(false, false);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,1.1f,-59,51,-59,46,0,40,0,46);
			creationFixture(quelMorceau,1.1f,0,-6,0,-12,65,-7,65,-1);

		}else if(quelType==10){
			spriteMorceau[quelMorceau].setRegion(1614,1787,230, 250);
			spriteMorceau[quelMorceau].setFlip(true, false);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixtureInv(quelMorceau,1.1f,-59,51,-59,46,0,40,0,46);

			creationFixtureInv(quelMorceau,1.1f,0,-6,0,-12,65,-7,65,-1);

		}else if(quelType==11){
			// Types 11 to 13 reuse the type-0 strip and add an animated extra on a separate body.
			spriteMorceau[quelMorceau].setRegion(1152,1285,230, 250);
			flip(false,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,0.98f,-5,-140,-5,-150,5,-150,5,-140);
			creationSpeArbre(quelMorceau, quelleBase);
		}else if(quelType==12){
			spriteMorceau[quelMorceau].setRegion(1614,1536,230, 250);
			flip(false,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,0.98f,-5,-140,-5,-150,5,-150,5,-140);
			creationSpeBus(quelMorceau,quelleBase);
		}else if(quelType==13){
			spriteMorceau[quelMorceau].setRegion(1152,1285,230, 250);
			flip(false,quelMorceau);
			this.bodyMorceau[quelMorceau].setUserData("toit");
			creationFixture(quelMorceau,0.98f,-5,-140,-5,-150,5,-150,5,-140);
			creationSpeIm(quelMorceau,quelleBase);
		}

		// The body is made at angle 0 and only then turned to the base's angle, so its pixel
		// fixture offsets rotate with it before the weld fixes the pose.
		bodyMorceau[quelMorceau].setTransform(bodyMorceau[quelMorceau].getPosition().x,bodyMorceau[quelMorceau].getPosition().y,bodyBase[quelleBase].getAngle());
		creationJointMorceau(quelleBase, quelMorceau);
	}
	public void creationSpeArbre(int quelMorceau,int quelleBase){
		// Hinged extra. Its body sits 110 px left of the base and 121 px up, or 13 px up when
		// creationHaute is false, and pivots on a revolute joint 137 px below its centre. A strong
		// motor drives it, and position() flips the direction at the limits. The offsets are in
		// world axes, not turned by the base's angle.
		spriteSpe [quelMorceau].setRegion(1979,1285, 68, 146);
		spriteSpe[quelMorceau].setSize(spriteSpe[quelMorceau].getRegionWidth(), spriteSpe[quelMorceau].getRegionHeight());
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		if(creationHaute){
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-110/taillePhy,bodyBase[quelleBase].getPosition().y+121/taillePhy);

		}else{
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-110/taillePhy,bodyBase[quelleBase].getPosition().y+13/taillePhy);
		}
		bodySpe[quelMorceau] = physicWorld.createBody(bodyDef);
		PolygonShape poly2 = new PolygonShape();
		vector1.x=-25/taillePhy;
		vector1.y=69/taillePhy;
		vector2.x=-25/taillePhy;
		vector2.y=64/taillePhy;
		vector3.x=26/taillePhy;
		vector3.y=64/taillePhy;
		vector4.x=26/taillePhy;
		vector4.y=69/taillePhy;
		Vector2[] verticesAttache2={vector1,vector2,vector3,vector4};
		poly2.set(verticesAttache2);
		FixtureDef fixtureDef2 = new FixtureDef();
		fixtureDef2.shape = poly2;
		fixtureDef2.density = 0.0001f;
		fixtureDef2.friction = 1.1f;
		fixtureDef2.restitution = 0f;
		fixtureDef2.filter.groupIndex =-2;
		bodySpe[quelMorceau].createFixture(fixtureDef2);
		poly2.dispose();
		bodySpe[quelMorceau].setUserData("arbre");

		RevoluteJointDef finalJointAxe = new RevoluteJointDef();
		finalJointAxe.initialize(bodySpe[quelMorceau], bodyBase[quelleBase],new Vector2(bodySpe[quelMorceau].getWorldCenter().x, bodySpe[quelMorceau].getWorldCenter().y-137/taillePhy) );

		finalJointAxe.enableMotor = true;
		finalJointAxe.maxMotorTorque = 100000f;
		finalJointAxe.enableLimit = true;
		// Angle limits in radians: 1.6 to 2.4 when creationHaute, else 0.6 to 1.4.
		if(creationHaute){
			finalJointAxe.lowerAngle =1.6f;
			finalJointAxe.upperAngle =2.4f;
		}else{
			finalJointAxe .lowerAngle =0.6f;
			finalJointAxe .upperAngle =1.4f;
		}
		jointTourne[quelMorceau] = (RevoluteJoint) physicWorld.createJoint(finalJointAxe );
		sensPositif[quelMorceau]=true;
		jointTourne[quelMorceau].setMotorSpeed(1f);
	}

	public void creationSpeBus(int quelMorceau,int quelleBase){

		// Sliding extra. Its body sits 64 px left of the base and 29 px above or below it
		// depending on creationHaute, and it is turned to the base's angle. A prismatic joint
		// along (-1,-1.83) when creationHaute, else (-1,1.83), allows ±85 px of travel. The motor
		// force cap is 0.1, against the hinge's 100000 torque.
		spriteSpe [quelMorceau].setRegion(1973,1432, 74, 94);
		spriteSpe[quelMorceau].setSize(spriteSpe[quelMorceau].getRegionWidth(), spriteSpe[quelMorceau].getRegionHeight());
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		if(creationHaute){
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-64/taillePhy,bodyBase[quelleBase].getPosition().y+29/taillePhy);
		}else{
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-64/taillePhy,bodyBase[quelleBase].getPosition().y-29/taillePhy);
		}
		bodySpe[quelMorceau] = physicWorld.createBody(bodyDef);
		PolygonShape poly2 = new PolygonShape();
		vector1.x=-28/taillePhy;
		vector1.y=38/taillePhy;
		vector2.x=-28/taillePhy;
		vector2.y=32/taillePhy;
		vector3.x=26/taillePhy;
		vector3.y=32/taillePhy;
		vector4.x=26/taillePhy;
		vector4.y=38/taillePhy;
		Vector2[] verticesAttache2={vector1,vector2,vector3,vector4};
		poly2.set(verticesAttache2);
		FixtureDef fixtureDef2 = new FixtureDef();
		fixtureDef2.shape = poly2;
		fixtureDef2.density = 0.0001f;
		fixtureDef2.friction = 1.1f;
		fixtureDef2.restitution = 0f;
		fixtureDef2.filter.groupIndex =-2;
		bodySpe[quelMorceau].createFixture(fixtureDef2);
		poly2.dispose();
		bodySpe[quelMorceau].setUserData("bus");
		bodySpe[quelMorceau].setTransform(bodySpe[quelMorceau].getPosition(), bodyBase[quelleBase].getAngle());
		PrismaticJointDef finalJointBus= new PrismaticJointDef();
		if(creationHaute){
			finalJointBus.lowerTranslation =-85/taillePhy;
			finalJointBus.upperTranslation =85/taillePhy;
		}else{
			finalJointBus.lowerTranslation =-85/taillePhy;
			finalJointBus.upperTranslation =85/taillePhy;
		}
		finalJointBus.enableLimit = true;
		finalJointBus.enableMotor=true;
		float axisX,axisY;
		if(creationHaute){
			axisX=1f;
			axisY=1.83f;
		}else{	
			axisX=1f;
			axisY=-1.83f;	
		}
		// The anchor point is 20 px below the extra's centre; the axis is passed as the negated
		// axisX/axisY pair.
		finalJointBus.initialize(bodyBase[quelleBase],bodySpe[quelMorceau] , new Vector2(bodySpe[quelMorceau].getWorldCenter().x,bodySpe[quelMorceau].getWorldCenter().y-20/taillePhy), new Vector2(-axisX,-axisY) );
		jointGlisse[quelMorceau] = (PrismaticJoint) physicWorld.createJoint(finalJointBus);
		sensPositif[quelMorceau]=true;
		jointGlisse[quelMorceau].setMaxMotorForce(0.1f);
		jointGlisse[quelMorceau].setMotorSpeed(1f);
	}

	public void creationSpeIm(int quelMorceau,int quelleBase){
		// Same sliding setup with a 94 x 230 px sprite. Body offsets are (-26,+22) px or (-24,-23)
		// px, the axis is (-1,0.6) when creationHaute and (-1,-0.6) otherwise, and travel runs
		// from -15 to 130 px. Its user data is toit rather than a tag of its own.
		spriteSpe [quelMorceau].setRegion(1953,1537, 94, 230);
		spriteSpe[quelMorceau].setSize(spriteSpe[quelMorceau].getRegionWidth(), spriteSpe[quelMorceau].getRegionHeight());
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		if(creationHaute){
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-26/taillePhy,bodyBase[quelleBase].getPosition().y+22/taillePhy);
		}else{
			bodyDef.position.set(bodyBase[quelleBase].getPosition().x-24/taillePhy,bodyBase[quelleBase].getPosition().y-23/taillePhy);
		}
		bodySpe[quelMorceau] = physicWorld.createBody(bodyDef);
		PolygonShape poly2 = new PolygonShape();
		vector1.x=-20/taillePhy;
		vector1.y=112/taillePhy;
		vector2.x=-20/taillePhy;
		vector2.y=108/taillePhy;
		vector3.x=24/taillePhy;
		vector3.y=108/taillePhy;
		vector4.x=24/taillePhy;
		vector4.y=112/taillePhy;
		Vector2[] verticesAttache2={vector1,vector2,vector3,vector4};
		poly2.set(verticesAttache2);
		FixtureDef fixtureDef2 = new FixtureDef();
		fixtureDef2.shape = poly2;
		fixtureDef2.density = 0.0001f;
		fixtureDef2.friction = 1.1f;
		fixtureDef2.restitution = 0f;
		fixtureDef2.filter.groupIndex =-2;
		bodySpe[quelMorceau].createFixture(fixtureDef2);
		poly2.dispose();
		bodySpe[quelMorceau].setUserData("toit");
		bodySpe[quelMorceau].setTransform(bodySpe[quelMorceau].getPosition(), bodyBase[quelleBase].getAngle());
		PrismaticJointDef finalJointBus= new PrismaticJointDef();
		if(creationHaute){
			finalJointBus.lowerTranslation =-15/taillePhy;
			finalJointBus.upperTranslation =130/taillePhy;
		}else{
			finalJointBus.lowerTranslation =-15/taillePhy;
			finalJointBus.upperTranslation =130/taillePhy;
		}

		finalJointBus.enableLimit = true;
		finalJointBus.enableMotor=true;
		float axisX,axisY;
		if(creationHaute){
			axisX=1f;
			axisY=-0.6f;
		}else{
			axisX=1f;
			axisY=0.6f;
		}
		finalJointBus.initialize(bodyBase[quelleBase], bodySpe[quelMorceau],new Vector2( bodySpe[quelMorceau].getWorldCenter().x,bodySpe[quelMorceau].getWorldCenter().y-80/taillePhy), new Vector2(-axisX,-axisY) );
		jointGlisse[quelMorceau] = (PrismaticJoint) physicWorld.createJoint(finalJointBus);
		sensPositif[quelMorceau]=true;
		jointGlisse[quelMorceau].setMaxMotorForce(0.1f);
		jointGlisse[quelMorceau].setMotorSpeed(1f);
	}

	/**
	 * Mirrors the sprite only when asked and the piece index is even, so with flip true
	 * neighbouring pieces alternate. Every other case clears the flip, which also undoes a flip
	 * left by the slot's previous type.
	 */
	public void flip(boolean flip, int quelMorceau) {

		if (quelMorceau%2 == 0 && flip) {
			spriteMorceau[quelMorceau].setFlip(true, false);
		}else{
			spriteMorceau[quelMorceau].setFlip(false, false);
		}
	}

	/**
	 * Builds one collision quad from pixel corners relative to the body centre, using type as the
	 * friction. Density 0.0001 makes the piece very light next to the centre's density of 100.
	 */
	public void creationFixture(int quelMorceau,float type, float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4){
		PolygonShape poly = new PolygonShape();

		vector1.x=x1/taillePhy;
		vector1.y=y1/taillePhy;
		vector2.x=x2/taillePhy;
		vector2.y=y2/taillePhy;
		vector3.x=x3/taillePhy;
		vector3.y=y3/taillePhy;
		vector4.x=x4/taillePhy;
		vector4.y=y4/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		poly.set(verticesAttache);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = poly;
		fixtureDef.density = 0.0001f;
		fixtureDef.friction = type;
		fixtureDef.restitution = 0f;
		fixtureDef.filter.groupIndex =-2;
		bodyMorceau[quelMorceau].createFixture(fixtureDef);
		poly.dispose();
	}
		/**
		 * Mirror of creationFixture about x = 0. x is negated and the corners are taken in reverse
		 * order, which restores the winding that mirroring reverses.
		 */
		public void creationFixtureInv(int quelMorceau,float type, float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4){
		PolygonShape poly = new PolygonShape();

		vector1.x=-x4/taillePhy;
		vector1.y=y4/taillePhy;
		vector2.x=-x3/taillePhy;
		vector2.y=y3/taillePhy;
		vector3.x=-x2/taillePhy;
		vector3.y=y2/taillePhy;
		vector4.x=-x1/taillePhy;
		vector4.y=y1/taillePhy;
		Vector2[] verticesAttache={vector1,vector2,vector3,vector4};
		poly.set(verticesAttache);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = poly;
		fixtureDef.density = 0.0001f;
		fixtureDef.friction = type;
		fixtureDef.restitution = 0f;
		fixtureDef.filter.groupIndex =-2;
		bodyMorceau[quelMorceau].createFixture(fixtureDef);
		poly.dispose();
	}
	/**
	 * Welds the piece to its base at the base centre, using their current poses, so it rides the
	 * wheel.
	 */
	public void creationJointMorceau(int quelleBase,int quelMorceau){
		WeldJointDef finalJointDef = new WeldJointDef();
		finalJointDef.initialize(bodyBase[quelleBase], bodyMorceau[quelMorceau], bodyBase[quelleBase].getWorldCenter());
		finalJointDef.collideConnected = false;
		jointMorceau[quelMorceau] = (WeldJoint) physicWorld.createJoint(finalJointDef);

	}

	/**
	 * Returns the wheel to its starting state without seating pieces: centre angle 0, flags off,
	 * counters back to 13 and 0. Bases are moved to the poses recorded in init, then every extra
	 * and piece is freed joints-first, as in creationMorceau. baseOccupeeParQui is left as it is;
	 * both setup methods reset it.
	 */
	public void detruireMorceaux() {
		bodyCentre.setTransform(bodyCentre.getPosition(),0);
		mettreNouveauMorceau=false;
		mettreNouveauMorceauMenu=false;
		compteurUp=13;
		compteurDown=0;
		int i;

		for (i=0;i<bodyBase.length;i++){
			bodyBase[i].setTransform(posX[i],posY[i],angle[i]);
		}

		// spriteMorceau.length is the piece-slot count, so this visits all fourteen slots,
		// including those holding extras.
		for (i=0;i<spriteMorceau.length;i++){
			if (jointGlisse[i]!=null){
				physicWorld.destroyJoint(jointGlisse[i]);	
				jointGlisse[i]=null;
			}
			if(jointTourne[i]!=null){
				physicWorld.destroyJoint(jointTourne[i]);
				jointTourne[i]=null;
			}
			if(bodySpe[i] != null){
				physicWorld.destroyBody(bodySpe[i]);
				bodySpe[i] = null;
			}
			if (jointMorceau[i]!=null){
				physicWorld.destroyJoint(jointMorceau[i]);
				jointMorceau[i]=null;
			}
			if(bodyMorceau[i]!= null){
				physicWorld.destroyBody(bodyMorceau[i]);
				bodyMorceau[i]=null;
			}		
		}
	}
}
