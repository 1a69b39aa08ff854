/*
 * Keeps a Box2D body and a sprite in step. init stores the screen size, the world and the
 * pixels-per-unit factor taillePhy, and must run before create, which builds the body, a static
 * anchor and a vertical prismatic joint between them, in that order. Each frame, position copies
 * the body's place into the sprite, caps its upward speed and picks the texture row. saute gives
 * an upward push with a pitched sound, and destroy removes the joint before the two bodies.
 */
package cybetro.game.paname.Elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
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

import cybetro.game.paname.Textures.AllTexturesLoader;

public class Chat {
	
	//Variables d'instances
	private float gameWidth, gameHeight;
	private World physicWorld;
	/**
	 * Pixels per physics unit: every pixel value here is divided by it on the way into Box2D and
	 * multiplied by it on the way out.
	 */
	private float taillePhy;
	
	private Sprite spriteChat;
	
	private Body bodyChat, bodyAxeChat;
	private PrismaticJoint jointChat;
	
	/**
	 * Scratch vertices that create and creationPointAttache each overwrite for their four-corner
	 * shapes.
	 */
	private Vector2 vector1,vector2,vector3,vector4;
	
	/**
	 * Static, so one sound is shared by every instance; each init loads a new one into it.
	 */
	private static Sound sonJump;
	
	public void init(float p_gameWidth, float p_gameHeight, World p_physicWorld, float p_taillePhy){
		
		gameWidth = p_gameWidth;
		gameHeight = p_gameHeight;
		physicWorld = p_physicWorld;
		taillePhy = p_taillePhy;
		
		vector1 = new Vector2();
		vector2 = new Vector2();
		vector3 = new Vector2();
		vector4 = new Vector2();
		
		//Chargement du chat
		spriteChat = new Sprite(AllTexturesLoader.textureChat);
		spriteChat.setSize(spriteChat.getRegionWidth(), spriteChat.getRegionHeight());
		// Parks the sprite far off screen until the first position call moves it onto the body.
		spriteChat.setPosition(-10000, -1000);
		
		sonJump = Gdx.audio.newSound(Gdx.files.internal("sfx/jump.wav"));
	}
	
	public void create(float ouX, float ouY){
		//création du chat
		BodyDef bodyDefHero = new BodyDef();
		bodyDefHero.type = BodyDef.BodyType.DynamicBody;
		// Converts pixels to physics units, starting the body 250 px below the given y; with
		// taillePhy 100, (400, 600) gives (4, 3.5).
		bodyDefHero.position.set(ouX / taillePhy, (ouY - 250) / taillePhy);
		bodyChat = physicWorld.createBody(bodyDefHero);
		
		PolygonShape polyHero = new PolygonShape();
		// A 48 x 4 px strip, from x -26 to 22 and y -28 to -24, lying below the body's centre.
		vector1.x = -26f / taillePhy;
		vector1.y = -24f / taillePhy;
		vector2.x = -26f / taillePhy;
		vector2.y = -28f / taillePhy;
		vector3.x = 22f / taillePhy;
		vector3.y = -28f / taillePhy;
		vector4.x = 22f / taillePhy;
		vector4.y = -24f / taillePhy;
		Vector2[] verticesHero = new Vector2[]{vector1,vector2,vector3,vector4};
		polyHero.set(verticesHero);
		FixtureDef fixtureDefHero = new FixtureDef();
		fixtureDefHero.shape = polyHero;
		fixtureDefHero.density = 0.000001f;
		fixtureDefHero.friction = 0.1f;
		fixtureDefHero.restitution = 0f;
		fixtureDefHero.filter.groupIndex = 4;
		// As a sensor, the strip reports contacts but gets no collision response.
		fixtureDefHero.isSensor = true;
		bodyChat.setUserData("chat");
		bodyChat.createFixture(fixtureDefHero);
		polyHero.dispose();
		
		bodyChat.setFixedRotation(true);
		
		creationPointAttache();
		
		creationJoint();
		
	}
	
	public void creationPointAttache(){
		//creation du point d'attache
		BodyDef bodyDefAttache = new BodyDef();
		bodyDefAttache.type = BodyDef.BodyType.StaticBody;
		// This is the same pixel point, (gameWidth/2 - 220, gameHeight/2 + 314), that Fond and
		// Front use as the centre of their sprites.
		bodyDefAttache.position.set(((gameWidth/2) - 220) / taillePhy, ((gameHeight/2) + 314) / taillePhy);
		bodyAxeChat = physicWorld.createBody(bodyDefAttache);
		
		PolygonShape polyAttache = new PolygonShape();
		vector1.x = -1f / taillePhy;
		vector1.y = 1f / taillePhy;
		vector2.x = -1f / taillePhy;
		vector2.y = -1f / taillePhy;
		vector3.x = 1f / taillePhy;
		vector3.y = -1f / taillePhy;
		vector4.x = 1f / taillePhy;
		vector4.y = 1f / taillePhy;
		Vector2[] verticesAttache = new Vector2[]{vector1,vector2,vector3,vector4};
		polyAttache.set(verticesAttache);
		
		FixtureDef fixtureDefAttache = new FixtureDef();
		fixtureDefAttache.shape = polyAttache;
		fixtureDefAttache.density = 100f;
		fixtureDefAttache.friction = 1.1f;
		fixtureDefAttache.restitution = 0f;
		// Fixtures that share a negative group index never collide with each other.
		fixtureDefAttache.filter.groupIndex = -2;
		bodyAxeChat.createFixture(fixtureDefAttache);
		
		polyAttache.dispose();
	}
	
	public void creationJoint(){
		//creation de la liaison
			float axeMax = (gameHeight/2) + 314 - 50;
			float axeMin = -290;
			PrismaticJointDef jointHeroDef = new PrismaticJointDef();
			jointHeroDef.lowerTranslation = axeMin / taillePhy;
			jointHeroDef.upperTranslation = axeMax / taillePhy;
			jointHeroDef.enableLimit = true;
			jointHeroDef.enableMotor = true;
			// Axis (0, 1) lets the body slide only vertically relative to the anchor.
			jointHeroDef.initialize(bodyAxeChat, bodyChat, bodyChat.getWorldCenter(), new Vector2(0f,1f));
			jointChat = (PrismaticJoint) physicWorld.createJoint(jointHeroDef);
	}
	
	public void draw(Batch batcher){
		if(spriteChat != null){
			spriteChat.draw(batcher);
		}
	}
	
	public void position(int gameState){
		if(bodyChat != null && spriteChat != null){
			// Centres the sprite on the body by converting back to pixels and subtracting half the
			// sprite size.
			spriteChat.setPosition(bodyChat.getPosition().x * taillePhy - spriteChat.getWidth()/2, (bodyChat.getPosition().y) * taillePhy - spriteChat.getHeight()/2);
			
			// Caps upward speed at 5, the same value saute sets; this also zeroes horizontal
			// speed.
			if(bodyChat.getLinearVelocity().y > 5f){
				bodyChat.setLinearVelocity(0f, 5f);
			}
			
			// In states 7 and 8 the row at y 203 is shown whatever the motion. Otherwise row 1
			// shows while rising or still, and row 102 while falling. Each region check skips
			// setRegion when that row is already set.
			if(gameState == 7 || gameState == 8){
				if(spriteChat.getRegionY() != 203){
					spriteChat.setRegion(1152, 203, 100, 100);
				}
			}else{
				if(bodyChat.getLinearVelocity().y >= 0){
					if(spriteChat.getRegionY() != 1){
						spriteChat.setRegion(1152, 1, 100, 100);
					}
				}else if(bodyChat.getLinearVelocity().y < 0){
					if(spriteChat.getRegionY() != 102){
						spriteChat.setRegion(1152, 102, 100, 100);
					}
				}
			}
			
		}
	}
	
	public void saute(Body body){
		// A new jump is allowed only while vertical speed is below 2, so a second call right after
		// a jump at 5 does nothing until the body slows.
		if(bodyChat.getLinearVelocity().y < 2f){
			if(Saves.jouerSound() == true){
				// Volume and pitch depend on the other body's user data: pitch 0.8 for "arbre",
				// full volume and pitch 1.4 for "bus", otherwise volume 0.9 at pitch 1.
				if(body.getUserData() == "toit"){
					sonJump.play(0.9f, 1f, 1f);
				}else if(body.getUserData() == "arbre"){
					sonJump.play(0.9f, 0.8f, 1f);
				}else if(body.getUserData() == "bus"){
					sonJump.play(1f, 1.4f, 1f);
				}else{
					sonJump.play(0.9f, 1f, 1f);
				}
			}			
			bodyChat.setLinearVelocity(0f, 5f);
		}
	}
	
	public void destroy(){
		// The joint goes first because destroying a Box2D body also destroys its joints, so
		// destroying this one afterwards would free it twice. Nulling each field lets destroy run
		// again and makes position do nothing.
		if(jointChat != null){
			physicWorld.destroyJoint(jointChat);
			jointChat = null;
		}
		
		if(bodyChat != null){
			physicWorld.destroyBody(bodyChat);
			bodyChat = null;
		}
		
		if(bodyAxeChat != null){
			physicWorld.destroyBody(bodyAxeChat);
			bodyAxeChat = null;
		}
		
	}
	
}
