/*
 * Runs a portrait 600×900 physics game on AndEngine and Box2D. Four kinds of pieces fall from the
 * top, and the player steers a plate across the bottom to catch them. onCreateScene builds the
 * scene, walls, a grid of pegs, three movable bonuses, the paddle and the counter buttons. It
 * hooks a per-frame handler (paddle motion and the ball-count loss check) and a Box2D contact
 * listener that applies the game rules. Catching one piece of each kind scores a point and raises
 * gravity. Pieces that reach the floor use up the per-kind reserves, and when a reserve or the
 * global ball count runs out, fin() shows the top-five table and writes it to SharedPreferences.
 */
package alnezo.leoncomegamba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Vector;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.array.ArrayUtils;
import org.andengine.util.color.Color;

public class MainActivity extends SimpleBaseGameActivity implements
		AdListener {
	/**
	 * Virtual screen width and height; the camera, resolution policy and most layout coordinates
	 * are derived from these two values.
	 */
	private float ww = 600;
	private float hh = 900;
	/**
	 * Box2D gravity along y, which points down on screen; it starts at Earth gravity and
	 * checkPlato raises it by 1 for each completed plate.
	 */
	private float gg = SensorManager.GRAVITY_EARTH;

	
	/**
	 * Top five scores loaded from preferences in onCreateScene and copied into puntuaciones slots
	 * 0 to 4.
	 */
	int p1;
	int p2;
	int p3;
	int p4;
	int p5;
	
	/**
	 * Current score, raised only by checkPlato when all four kinds have been caught.
	 */
	int _puntos = 0;
	/**
	 * Set on the first run of fin() so that the end screen is built only once, even though
	 * checkFin and perder can both call it.
	 */
	boolean acabadisimo = false;
	
	/**
	 * Counts down by one for each ball that lands on the floor; perder() ends the game when it
	 * reaches 0.
	 */
	public int NUMEROBOLAS = 40;
	
	/**
	 * While true, mover() shifts the paddle by direccion pixels each frame; the upper touch area
	 * sets it on touch and clears it on release.
	 */
	boolean moviendo = false;
	/**
	 * Signed per-frame paddle step: +velocidadpaleta when the touch is in the right half of the
	 * upper area, -velocidadpaleta in the left half.
	 */
	int direccion = 1;
	int velocidadpaleta = 5;
	float velocidadabajo = 0.3f;
	int dirabajo = 1;
	/**
	 * Peg and bonus grid size: ff columns by cc rows, used by crearMapa and crearBonus.
	 */
	int ff = 5;
	int cc = 6;
	
	float topx = 110;
	/**
	 * Vertical pixel offset of the peg and bonus grid from the top of the screen.
	 */
	float offset = 300;

	/**
	 * Remaining reserve per kind, indexed tipo-1 (0 patata, 1 pimiento, 2 gamba, 3 ojos).
	 * crearBolas takes one for each spawned piece, a catch gives one back, and checkFin ends the
	 * game when any reaches 0.
	 */
	int[] cuantosfaltan = { 10, 10, 10, 10 };
	/**
	 * One flag per kind, set to 1 when that kind is caught and cleared once all four are set and
	 * scored.
	 */
	int[] plato = new int[4];
	
	/**
	 * Plate icons drawn on the paddle, in the same tipo-1 order as cuantosfaltan.
	 */
	Sprite[] platoimg = new Sprite[4];
	Sprite platopi;
	Sprite platopa;
	Sprite platooj;
	Sprite platoga;
	/**
	 * Whether the tutorial overlay is shown; loaded from and saved to the preference key
	 * "haytutorial".
	 */
	boolean haytutorial = true;
	
	/**
	 * Number of bonus objects placed on the grid; enquebonus cycles over this many.
	 */
	int cuantosbonus = 3;
	
	/**
	 * Upper touch area height is 3/5 of hh (540 px); sep1+sep2 (720 px) places the paddle and the
	 * second separator.
	 */
	float sep1 = hh/5*3;
	float sep2 = hh/5;
	float sep3 = hh/5;
	
	/**
	 * Ten-character string that each touch-down on the upper area shifts right, putting "1" in
	 * front and dropping the last character, so its length stays 10.
	 */
	String huevo = "0000000000";
	boolean huevado = false;
	/**
	 * Counter circles in tipo-1 order; their alpha is the remaining reserve times 0.1, so 10 left
	 * gives full opacity and 0 makes them invisible.
	 */
	Sprite[] circulos = new Sprite[4];
	/**
	 * Cleared by the first touch-down on the upper area; while true, the 10 s timer does not move
	 * bonuses.
	 */
	boolean pausado = true;
	Text[] tfaltan = new Text[4];
	Text tfaltanpa;
	Text tfaltanpi;
	Text tfaltanoj;
	Text tfaltanga;

	
	
	/**
	 * Packed 0xRRGGBB values decoded by getColorFromRGB; crearBonus picks only among the first
	 * maximocolor entries.
	 */
	long[] colores = {12531511L, 15630108L, 14921766L, 6539807L, 4838545L, 6141644L, 6120908L, 13393313L, 13393313L};
	int maximocolor = 3;	
	Text tbolastotales;
	Text thelp;
	/**
	 * Shown in tbolastotales and lowered each time a dropped piece is removed by a catch or a
	 * floor hit.
	 */
	int bolastotales = 0;
	/**
	 * Index of the bonus that the periodic timer relocates next.
	 */
	int enquebonus = 0;
	/**
	 * Grid cell width: ww/6 = 100 px. Rows are spaced factor/2 = 50 px apart.
	 */
	float factor = ww / 6;


	
	/**
	 * Guards perder() so that reaching zero balls calls fin() only once from that path.
	 */
	boolean finished = false;
	boolean empezado = false;
	
	
	/**
	 * Glow sprite attached to the paddle; it spins continuously and is flashed visible when a
	 * plate is completed.
	 */
	Sprite brillo;
	
	/** The scene. */
	public Scene escena;

	/**  Fonts. */
	Font fuente;
	Font fuentesmall;

	/** Dynamic variables. */
	Rectangle cl1;
	Rectangle cr1;
	Rectangle cl2;
	Rectangle cr2;

	/**
	 * mCamera
	 */
	public BoundCamera mCamera;

	/**
	 * World updated. Physics world.
	 */
	private PhysicsWorld mPhysicsWorld;

	/**
	 * Layer behind the balls that holds the short-lived expanding bonus flashes created on
	 * ball–bonus contact.
	 */
	Entity fondoefectos;
	/**
	 * Parent of every dropped piece, so the contact handlers detach removed pieces from here; the
	 * pegs are attached to the scene instead.
	 */
	Entity layerBolas;
	/**
	 * Bonuses in creation order; crearBonus(i) relocates element i and checks every element's grid
	 * cell to avoid duplicates.
	 */
	Vector<Bonus> bonuses = new Vector<Bonus>();
	Text tpuntos;
	/**
	 * Transparent full-screen holder for the counter circles and the drop button, attached after
	 * the play layers so that it draws above them.
	 */
	Rectangle fondoBoton;
	Sprite abajooo;

	Paleta pal;
	InterstitialAd intera;
	@Override
	public EngineOptions onCreateEngineOptions() {
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);

		mCamera = new BoundCamera(0, 0, ww, hh);
		mCamera.setBounds(0, 0, ww, hh);
		mCamera.setBoundsEnabled(true);

		
		intera = new InterstitialAd(this, "INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		intera.loadAd(adRequest);
		intera.setAdListener(this);

		
		
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ww, hh), mCamera);

	}

	@Override
	protected void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		fuente = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), 256, 256, getAssets(),
				"fnt/FISHFINGERS.TTF", 60, true, -1);
		fuente.load();

		fuentesmall = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), 256, 256, getAssets(),
				"fnt/FISHFINGERS.TTF", 40, true, -1);
		fuentesmall.load();

		/* Create text. */
		tpuntos = new Text(15, 15, fuente, "                          ",
				getVertexBufferObjectManager());
		// The runs of spaces here and in tpuntos size each Text's glyph buffer; an AndEngine Text
		// can later show at most as many characters as its initial string.
		tbolastotales = new Text(ww / 2, 15, fuente,
				"                          ", getVertexBufferObjectManager());

		thelp = new Text(ww - 30, 15, fuente, "Ayuda", getVertexBufferObjectManager()) {
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					haytutorial = !haytutorial;
					editor.putBoolean("haytutorial", haytutorial);
					editor.commit();
					
					if (!haytutorial)
						thelp.setAlpha(0.5f);
					else
						thelp.setAlpha(1f);
						
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		// Right-aligns the help label so that it ends 15 px from the screen edge.
		centerRightText(thelp, ww-15);
		// A y of -25 is not positive, so centerText centres only horizontally on ww/2 and leaves y
		// at 15.
		centerText(tbolastotales, ww / 2, -25);
	}

	/**
	 * Runs every frame from the update handler. It ends the game once all NUMEROBOLAS balls are
	 * lost, and the finished flag stops repeat calls.
	 */
	private void perder() {
		if (NUMEROBOLAS == 0 && !finished) {

			fin();
			finished = true;
		}
	}

	@Override
	protected Scene onCreateScene() {

		// The FPSLogger subclass is used as a per-frame hook: mover() then perder() run once per
		// engine update.
		mEngine.registerUpdateHandler(new FPSLogger() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				mover();
				perder();
				super.onUpdate(pSecondsElapsed);
			}
		});

		/* Save Presets */
		sp = getSharedPreferences("colorballs", MODE_PRIVATE);
		editor = sp.edit();
		haytutorial = sp.getBoolean("haytutorial", true);
		
		// Missing keys default to 0, so a first run shows an all-zero table.
		p1 = sp.getInt("p1", 0);
		p2 = sp.getInt("p2", 0);
		p3 = sp.getInt("p3", 0);
		p4 = sp.getInt("p4", 0);
		p5 = sp.getInt("p5", 0);
		
		puntuaciones[0] = p1;
		puntuaciones[1] = p2;
		puntuaciones[2] = p3;
		puntuaciones[3] = p4;
		puntuaciones[4] = p5;
		// Slot 5 is reserved for the current game's score; fin() fills it before sorting.
		puntuaciones[5] = 0;
		
		/* Create a scene. */
		escena = new Scene();
		escena.setBackground(new Background(0.5f, 1.0f, 0.9f));
		escena.registerTouchArea(thelp);
		
		if (!haytutorial)
			thelp.setAlpha(0.5f);
		else
			thelp.setAlpha(1f);
		// BG
		Sprite fondoazul = crearImagen("fondo0.png", 0, 0, 600, 900, TextureOptions.BILINEAR,true);
		escena.attachChild(fondoazul);
		
		Sprite separacion1 = crearImagen("separacion.png", 0, (hh/3*2), 600, 5, TextureOptions.BILINEAR,false);
		Sprite separacion2 = crearImagen("separacion.png", 0, (sep1+sep2), 600, 5, TextureOptions.BILINEAR,false);
		separacion1.setAlpha(0.3f);
		separacion2.setAlpha(0.3f);
		
		escena.attachChild(separacion1);

		// Fondo2
		fondo1 = crearImagen("fondo1.png", 0, 0, 600, 900, TextureOptions.BILINEAR,true);

		fondoefectos = new Entity();
		fondoefectos.setPosition(0, 0);
		escena.attachChild(fondoefectos);


		
		// HUD
		HUD hud = new HUD();

		// HUD - cuerpo
		final Rectangle fondoarriba = new Rectangle(0, 0, ww, 70,
				getVertexBufferObjectManager());
		fondoarriba.setColor(Color.BLACK);
		fondoarriba.setAlpha(0.5f);

		// Añadir al HUD:
		tpuntos.setText("0");
		fondoarriba.attachChild(tpuntos);
		fondoarriba.attachChild(thelp);
		hud.attachChild(fondoarriba);
		getEngine().getCamera().setHUD(hud);

		// Gravity acts along +y, which points down on screen. The false argument keeps bodies from
		// sleeping.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, gg), false);
		escena.registerUpdateHandler(mPhysicsWorld);
		mPhysicsWorld.setContactListener(createContactListener());

		// fondo tocable
		Rectangle fondotocable = new Rectangle(0, 0, ww, sep1,
				getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Any event, including moves, turns movement on, and only an up event turns it off
				// again.
				moviendo = true;
				if (pSceneTouchEvent.isActionUp())
					moviendo = false;
				if (pSceneTouchEvent.isActionDown()){
					
					pausado = false;
					
					huevo = "1"+huevo.substring(0,huevo.length()-1);
					
				}
				
				if (pTouchAreaLocalX > ww / 2) {
					direccion = velocidadpaleta;
				} else {
					direccion = -velocidadpaleta;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		fondotocable.setColor(0.5f, 0.5f, 0.5f);
		
		Rectangle fondotocable2 = new Rectangle(0, sep1, ww,sep2,
				getVertexBufferObjectManager()) {
		
			
		};
		fondotocable2.setColor(0.6f, 0.6f, 0.6f);

		Rectangle fondotocable3 = new Rectangle(0, (hh/3*2), ww, hh/3,
				getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				pal.mover(pTouchAreaLocalX);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		fondotocable3.setColor(1f, 0.5f, 0.6f);
		fondotocable3.setAlpha(0f);
		escena.attachChild(fondotocable3);
		
		
		
		layerBolas = new Entity(0,0);

		escena.attachChild(layerBolas);
		
		Sprite tiras = crearImagen("tiras.png", 0, hh-11, 600, 11, TextureOptions.BILINEAR,false);
		escena.attachChild(tiras);

		crearParedes();

		crearMapa();

		// Places the three bonuses at distinct grid cells; -1 selects the create path in
		// crearBonus.
		for (int i = 0; i < cuantosbonus; i++)
			crearBonus(-1);

		crearPaleta();

		// Every 10 s while not paused, the next bonus (enquebonus cycles through 0 to
		// cuantosbonus-1) moves to a free cell.
		escena.registerUpdateHandler(new TimerHandler(10, true,
				new ITimerCallback() {

					

					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!pausado){
							enquebonus ++;
							enquebonus = enquebonus%cuantosbonus;
							crearBonus(enquebonus);
						}
					}

				}));
		escena.registerTouchArea(fondotocable3);
		
		// With the tutorial on, the HUD and paddle strip are disabled until the first tap on the
		// overlay. That tap moves the overlay off-screen to x = 1200, enables the three touch
		// strips, unregisters itself and shows the HUD again.
		if (haytutorial){
			getEngine().getCamera().getHUD().setVisible(false);

			escena.unregisterTouchArea(fondotocable3);
			layerTuto = new Rectangle(0,0,ww,hh,getVertexBufferObjectManager());
			Sprite tutorial = crearImagen("tutorial.png", 0, 0, 600, 900, TextureOptions.BILINEAR,true);
			Rectangle rtuto = new Rectangle(0,0,ww,hh,getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					layerTuto.setX(ww*2);
					escena.registerTouchArea(fondotocable);
					escena.registerTouchArea(fondotocable2);
					escena.registerTouchArea(fondotocable3);
					escena.unregisterTouchArea(this);
					getEngine().getCamera().getHUD().setVisible(true);
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
							pTouchAreaLocalY);
				}
			};
			layerTuto.attachChild(tutorial);
			Sprite tiras2 = crearImagen("tiras.png", 0, hh-11, 600, 11, TextureOptions.BILINEAR,false);
			layerTuto.attachChild(tiras2);
	
			
			escena.registerTouchArea(rtuto);
		} else {
			// Without the tutorial, fondotocable3 is already registered above, so only the
			// remaining two strips are added.
			escena.registerTouchArea(fondotocable);
			escena.registerTouchArea(fondotocable2);
		}
		
		
		fondoBoton = new Rectangle(0,0,ww,hh,getVertexBufferObjectManager());
		fondoBoton.setAlpha(0);
		escena.attachChild(fondoBoton);
		
		
		
		crearBotones();

		// rabajooo is created inside crearBotones, so it can only be registered after that call.
		escena.registerTouchArea(rabajooo);
		
		
		// Attached last so that the tutorial image draws over everything, including the buttons.
		if (haytutorial){
			escena.attachChild(layerTuto);
			
		}
		
		
		return escena;
	}

	/**
	 * Builds the end screen once. It merges the score into the top-five table, shows a counting-up
	 * score inside a dark circle and then slides in five score rows and a replay button.
	 */
	private void fin() {
		if (!acabadisimo){
			acabadisimo = true;
	
		
		getEngine().getCamera().getHUD().setVisible(false);
		// bola muy gorda
		
		if (_puntos < 0)
			_puntos = 0;
		
		// Sorting ascending and then reversing gives descending order, which drops the lowest of
		// the six values into slot 5. Example: stored {7,5,3,0,0} with score 4 becomes
		// {7,5,4,3,0,0}, and slots 0 to 4 are saved.
		puntuaciones[5] = _puntos;
		Arrays.sort(puntuaciones);
		ArrayUtils.reverse(puntuaciones);

		Entity layerFin = new Entity();
		Sprite fondoazul2 = crearImagen("fondo0.png", 0, 0, 600, 900, TextureOptions.BILINEAR,true);
		layerFin.attachChild(fondoazul2);
		
		
		
		Sprite circulonegro = crearImagen("circulonegro.png", (ww/2-143), (hh/2-143), 286, 286, TextureOptions.BILINEAR,false);
		fondoazul2.attachChild(circulonegro);
		circulonegro.setAlpha(0.6f);
		
		Rectangle rect1,rect2,rect3,rect4,rect5;
		rect1 = new Rectangle(50, hh/3-100, ww-100, 100, getVertexBufferObjectManager());
		rect2 = new Rectangle(50, hh/3-100+105, ww-100, 100, getVertexBufferObjectManager());
		rect3 = new Rectangle(50, hh/3-100+210, ww-100, 100, getVertexBufferObjectManager());
		rect4 = new Rectangle(50, hh/3-100+315, ww-100, 100, getVertexBufferObjectManager());
		rect5 = new Rectangle(50, hh/3-100+420, ww-100, 100, getVertexBufferObjectManager());
		
		// Restarts the game by finishing this activity and starting it again with the same intent,
		// then shows the interstitial loaded in onCreateEngineOptions.
		Rectangle replay = new Rectangle(50, 525+(hh/3-85), ww-100, 100, getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					Intent intent = getIntent();
					MainActivity.this.finish();
					startActivity(intent);
					
					intera.show();
				
				}
				
				
				
					
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				}
		};
		Text txtReplay = crearTexto("Otra vez!",(ww-100)/2,30,fuente,true);
		txtReplay.setColor(Color.BLACK);
		
		replay.attachChild(txtReplay);
		escena.registerTouchArea(replay);
		
		Sprite corona1,corona2,corona3;
		corona1 = crearImagen("corona.png", 25, 25, 91, 44, TextureOptions.BILINEAR,false);
		corona1.setColor(getColorFromRGB(16241476));
		
		corona2 = crearImagen("corona.png", 25, 25, 91, 44, TextureOptions.BILINEAR,false);
		corona2.setColor(getColorFromRGB(14341829));
		
		corona3 = crearImagen("corona.png", 25, 25, 91, 44, TextureOptions.BILINEAR,false);
		corona3.setColor(getColorFromRGB(12551489));

		rect1.setColor(Color.BLACK);
		rect1.setAlpha(0.6f);
		// Each row starts one screen width to the left, off-screen; after the count-up finishes, a
		// MoveModifier adds ww to bring it back.
		rect1.setX(rect1.getX()-ww);
		
		
		rect2.setColor(Color.BLACK);
		rect2.setAlpha(0.6f);
		rect2.setX(rect2.getX()-ww);
		
		rect3.setColor(Color.BLACK);
		rect3.setAlpha(0.6f);
		rect3.setX(rect3.getX()-ww);
		
		rect4.setColor(Color.BLACK);
		rect4.setAlpha(0.6f);
		rect4.setX(rect4.getX()-ww);
		
		rect5.setColor(Color.BLACK);
		rect5.setAlpha(0.6f);
		rect5.setX(rect5.getX()-ww);
		
		replay.setColor(Color.WHITE);
		replay.setAlpha(0.6f);
		replay.setX(replay.getX()-ww);
		
		rect1.attachChild(corona1);
		rect2.attachChild(corona2);
		rect3.attachChild(corona3);
		
		Text txt1 = crearTexto(puntuaciones[0]+"",ww-100-20,20,fuente,false);
		Text txt2 = crearTexto(puntuaciones[1]+"",ww-100-20,20,fuente,false);
		Text txt3 = crearTexto(puntuaciones[2]+"",ww-100-20,20,fuente,false);
		Text txt4 = crearTexto(puntuaciones[3]+"",ww-100-20,20,fuente,false);
		Text txt5 = crearTexto(puntuaciones[4]+"",ww-100-20,20,fuente,false);
		centerRightText(txt1, ww-100-20);
		centerRightText(txt2, ww-100-20);
		centerRightText(txt3,  ww-100-20);
		centerRightText(txt4,  ww-100-20);
		centerRightText(txt5,  ww-100-20);
		
		
		

		// Finds the first row in the top five equal to this game's score and makes it blink. With
		// ties, the earliest equal row blinks, and a score that fell out of the top five blinks
		// nothing.
		boolean encontrado = false;
		int encontradopos = -1;
		for (int i = 0; i < puntuaciones.length; i++){
			if (!encontrado && puntuaciones[i] == _puntos && i != 5){
				encontrado = true;
				encontradopos = i;
			}
		}
		
		
		final Vector<Rectangle> rects = new Vector<Rectangle>();
		rects.add(rect1);
		rects.add(rect2);
		rects.add(rect3);
		rects.add(rect4);
		rects.add(rect5);
		rects.add(replay);
		
		if (encontrado){
			rects.get(encontradopos).registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f,0.8f,0.2f),new AlphaModifier(0.5f,0.2f,0.8f))));
		}
		
		
		
		
		rect1.attachChild(txt1);
		rect2.attachChild(txt2);
		rect3.attachChild(txt3);
		rect4.attachChild(txt4);
		rect5.attachChild(txt5);
		layerFin.attachChild(rect1);
		layerFin.attachChild(rect2);
		layerFin.attachChild(rect3);
		layerFin.attachChild(rect4);
		layerFin.attachChild(rect5);
		layerFin.attachChild(replay);

		final Text puntostotales = crearTexto("       ", (143), (143),fuente,false);
		puntostotales.setScale(2f);
		puntostotales.setText("0");
		centerText(puntostotales, 148, 148);
		
		// Counts the displayed score up by 1 every 0.02 s (50 points take about 1 s). At the
		// score, it stops, shrinks the circle and raises it 350 px, then slides the rows in 0.2 s
		// apart.
		puntostotales.registerUpdateHandler(new TimerHandler(0.02f,true,new ITimerCallback(){
			int current = 0;

			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (current == _puntos){
					puntostotales.unregisterUpdateHandler(pTimerHandler);
					
					circulonegro.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.3f,1f,0.6f),new MoveModifier(0.3f, circulonegro.getX(), circulonegro.getX(), circulonegro.getY(), circulonegro.getY()-350) {
						@Override
						protected void onModifierFinished(final IEntity pItem) {
							for (int i = 0; i < rects.size(); i++){
								rects.get(i).registerEntityModifier(new SequenceEntityModifier(new DelayModifier(i*0.2f),new MoveModifier(0.3f, rects.get(i).getX(), rects.get(i).getX()+ww, rects.get(i).getY(), rects.get(i).getY())));
								
							}
							super.onModifierFinished(pItem);
						}
					}));
				}
				else{
					current ++;
					puntostotales.setText(current+"");
					
					centerText(puntostotales, 148, 148);
				}
			}
		}));
		
		circulonegro.attachChild(puntostotales);
		
		
		escena.attachChild(layerFin);
		
		// Writes the new top five; the commit below saves them together.
		editor.putInt("p1", puntuaciones[0]);
		editor.putInt("p2", puntuaciones[1]);
		editor.putInt("p3", puntuaciones[2]);
		editor.putInt("p4", puntuaciones[3]);
		editor.putInt("p5", puntuaciones[4]);
		
		Sprite tiras = crearImagen("tiras.png", 0, hh-11, 600, 11, TextureOptions.BILINEAR,false);
		layerFin.attachChild(tiras);
		
		editor.commit();
		}
	}
	
	/**
	 * Called every frame. It passes the paddle's current centre x shifted by direccion to
	 * pal.mover, so holding a touch moves it 5 px per frame.
	 */
	public void mover() {
		if (moviendo)
			pal.mover(pal.getX() + pal.getWidth() / 2 + direccion);
	}

	/**
	 * Lays out static-looking pegs on the ff×cc grid with odd rows shifted left by half a cell.
	 * Cell (i,j) sits at x = 100 + 100i − 50(j%2) − 10 and y = 50j + 290. For example, (1,1) gives
	 * (140,340). Odd rows skip column 0, which would sit at x 40.
	 */
	private void crearMapa(){
		for (int i = 0; i < ff; i++){
			for (int j = 0; j < cc; j++){
				if ((j%2==0||i!=0)){
					float xb = factor + (i*factor)- (j%2*(factor/2)) - 10;
					float yb = ((j*factor/2))+offset-10;
					
					Ball b = new Ball(xb,yb,getTR("pelota.png",20,20),getVertexBufferObjectManager(),mPhysicsWorld,0);
					b.setColor(getColorFromRGB(15658734));
					escena.attachChild(b);
				}
			}	
		}

	}
	
	
	
	
	/**
	 * With -1, schedules one piece of each kind 1 to 4 at 0.3 s intervals through scene delay
	 * modifiers. Otherwise cual must be 1 to 4: it takes one from that kind's reserve, updates its
	 * counter and circle, and drops the piece at a random x at y 50. Nothing spawns when the
	 * reserve is already 0.
	 */
	private void crearBolas(int cual){
	
		
		if (cual == -1){
			
			
			for (int i = 1; i < 5; i++){
				final int ii = i;
				escena.registerEntityModifier(new DelayModifier(0.3f*i) {
					
					@Override
					protected void onModifierFinished(IEntity pItem) {
						crearBolas(ii);
						super.onModifierFinished(pItem);
					}
				});
			}
			
		}
		else{
		if (cuantosfaltan[cual-1] > 0){
			cuantosfaltan[cual-1] --;
			tfaltan[cual-1].setText(""+cuantosfaltan[cual-1]);
			centerText(tfaltan[cual-1], 37, 37);
			// Example: a reserve going from 10 to 9 sets the circle alpha to 0.9.
			circulos[cual-1].setAlpha(cuantosfaltan[cual-1]*0.1f);
			
		
		
			TiledTextureRegion ttr;
			// Kinds 1 to 4 map to patata, pimiento, gamba and ojos, matching the tipo-1 order of
			// the counter arrays; any other value falls to ojos.
			switch (cual){
			case 1:
				ttr = getTR("patata.png",45,45);
				break;
			case 2:
				ttr = getTR("pimiento.png",45,45);
				break;
			case 3:
				ttr = getTR("gamba.png",35,35);
				break;
			default:
				ttr = getTR("ojos.png",35,35);
				break;
			
			}
			
			Ball cosa = new Ball((float) Math.random() * ww,50,ttr,getVertexBufferObjectManager(),mPhysicsWorld,cual);

			layerBolas.attachChild(cosa);
		}
		}
		
	}
	
	/**
	 * Picks a random free grid cell and either creates a new bonus (cual < 0) or moves bonus
	 * number cual there. It retries until no bonus, including the one being moved, already has
	 * that cell, so a moved bonus always changes cell.
	 */
	private void crearBonus(int cual) {
		boolean posible = false;
		do {
			// ceil of random()*4 gives 1 to 4, and 0 only when random() returns exactly 0. yy
			// comes out the same way from cc-2.
			int xx = (int) Math.ceil(Math.random() * (ff - 1));
			int yy = (int) Math.ceil(Math.random() * (cc - 2));

			// Comprobamos que no haya otro bonus.

			boolean yahay = false;
			for (int i = 0; i < bonuses.size(); i++) {
				if (bonuses.get(i).xx == xx && bonuses.get(i).yy == yy)
					yahay = true;
			}

			if (!yahay) {
				float factoroffsetx = 0;
				// Even rows are shifted half a cell right, which lines bonuses up with the peg
				// pattern of the opposite parity.
				if (yy % 2 == 0)
					factoroffsetx = factor / 2;

				final float factoroffsetxf = factoroffsetx;

				// Creamos las propiedades del bonus

				int randomColor = (int) Math.floor(Math.random() * maximocolor);

				int masmenos2 = 1;
				String smasmenos = "+";
				// Of the values 1 to 6, only 5 is divisible by 5, so about one bonus in six is
				// negative. It is black, and its label carries just the number's own minus sign.
				int masmenos = (int) Math.ceil(Math.random() * 6);

				if (masmenos % 5 == 0) {
					masmenos2 = -1;
					smasmenos = "";
				}

				Color color;
				if (masmenos2 == 1) {
					color = new Color(getColorFromRGB(colores[randomColor]));
				} else {
					color = new Color(Color.BLACK);
				}

				// Value is 2 to 4 from the colour index, times the sign. Example: colour index 1
				// and masmenos 5 give −3, labelled "-3"; colour index 1 and masmenos 2 give +3.
				final int puntos = (randomColor + 2) * masmenos2;
				final String smasmenos2 = smasmenos + puntos;


				if (cual < 0) {
					Text tx = new Text(0, 0, fuente, "        ",
							getVertexBufferObjectManager());
					tx.setText(smasmenos2);
					tx.setScale(0.5f);
					centerText(tx, 30, 30);
					// Top-left of the 60 px sprite is the cell centre minus 30. Example: xx 2 and
					// odd yy 3 give x = 200 + 50 − 30 = 220 and y = 150 + 50 − 30 + 300 = 470.
					Bonus bo = new Bonus(xx * factor + factor / 2 - 30
							+ factoroffsetx, yy * factor / 2 + factor / 2 - 30
							+ offset, getTR("bonus2.png", 60, 60),
							getVertexBufferObjectManager(), mPhysicsWorld, 1,
							color, puntos);
					bo.setXXYY(xx, yy);
					
					bo.setAlpha(0.6f);
					bo.attachChild(tx);
					bonuses.add(bo);
					escena.attachChild(bo);
				} else {

					final Bonus bo = bonuses.get(cual);

					bo.getChildByIndex(0).registerEntityModifier(
							new AlphaModifier(1, 1, 0));

					// During the 1 s fade-out the body is inactive, so balls pass through. It is
					// moved to the new cell centre in metres (pixels divided by the default
					// pixel-to-metre ratio) and reactivated only when the 1 s fade-in ends.
					bo.body.setActive(false);
					bo.registerEntityModifier(new AlphaModifier(1, 0.6f, 0) {

						@Override
						protected void onModifierFinished(IEntity pItem) {
							((Bonus) pItem).body.setTransform(new Vector2((xx
									* factor + factor / 2 + factoroffsetxf) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
									(yy * factor / 2 + factor / 2 + offset) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT),
									0);
							pItem.setColor(color);
							((Bonus) pItem).puntos = puntos;
							pItem.setAlpha(0);
							((Bonus) pItem).setXXYY(xx, yy);
							Text tx = (Text) pItem.getChildByIndex(0);
							tx.setText(smasmenos2);
							centerText(tx, 30, 30);
							pItem.registerEntityModifier(new AlphaModifier(1, 0, 0.6f){
								@Override
								protected void onModifierFinished(IEntity pItem) {
									((Bonus) pItem).body.setActive(true);
									super.onModifierFinished(pItem);
								}
							});
							pItem.getChildByIndex(0).registerEntityModifier(new AlphaModifier(1, 0, 1));

							super.onModifierFinished(pItem);
						}
					});

				}
				posible = true;
			}
		} while (!posible);

	}

	/**
	 * Places the paddle at y 735 (15 below sep1+sep2) and attaches the hidden rotating glow to it
	 * as a child, so the glow follows the paddle.
	 */
	private void crearPaleta() {
		brillo = crearImagen("brillo.png", -40, -40, 200, 200, TextureOptions.BILINEAR,true);
		brillo.registerEntityModifier(new LoopEntityModifier(new RotationModifier(1, 0, 360)));
		brillo.setAlpha(0);
		pal = new Paleta(0, 15+(sep1+sep2), getTR("plato.png", 120, 120),
				getVertexBufferObjectManager(), mPhysicsWorld, 0, ww);

		escena.attachChild(pal);
		
		pal.attachChild(brillo);
	}

	/**
	 * Builds a funnel of four white static boxes: two upright walls 175 px apart centred on the
	 * screen, and two slanted pieces about 70.7 px long (sqrt(50²+50²)) below them. The connectors
	 * copy body rotation to the shapes, so the angles set afterwards show on screen.
	 */
	private void crearContinente() {

		float cw = 175;
		float ch = 125;
		float ca = 5;
		float cx = ww / 2 - cw / 2;
		float cy = 5;
		float cpadding = 50;

		cl1 = new Rectangle(cx, cy, ca, ch, getVertexBufferObjectManager());
		cl1.setColor(Color.WHITE);
		cr1 = new Rectangle(cx + cw - ca, cy, ca, ch,
				getVertexBufferObjectManager());
		cr1.setColor(Color.WHITE);

		cl2 = new Rectangle(cx - (float) Math.cos(45) * cpadding / 2, cpadding / 2
				+ (cy + ch), (float) Math.sqrt(cpadding * cpadding + cpadding
				* cpadding), ca, getVertexBufferObjectManager());
		cl2.setColor(Color.WHITE);

		cr2 = new Rectangle(cx + cw + ca - cpadding
				- ((float) Math.cos(45)) * cpadding / 2, cpadding / 2
				+ (cy + ch), (float) Math.sqrt(cpadding * cpadding + cpadding
				* cpadding), ca, getVertexBufferObjectManager());
		cr2.setColor(Color.WHITE);

		cl1.setAlpha(0.6f);
		cl2.setAlpha(0.6f);
		cr1.setAlpha(0.6f);
		cr2.setAlpha(0.6f);

		// Arguments are density 0.5, elasticity 0 and friction 0.2, so pieces do not bounce off
		// these boxes.
		FixtureDef fixture = PhysicsFactory
				.createFixtureDef(0.5f, 0, 0.2f);

		Body bcl1 = PhysicsFactory.createBoxBody(mPhysicsWorld, cl1,
				BodyDef.BodyType.StaticBody, fixture);
		cl1.setUserData(bcl1);
		Body bcl2 = PhysicsFactory.createBoxBody(mPhysicsWorld, cl2,
				BodyDef.BodyType.StaticBody, fixture);
		cl2.setUserData(bcl2);
		Body bcr1 = PhysicsFactory.createBoxBody(mPhysicsWorld, cr1,
				BodyDef.BodyType.StaticBody, fixture);
		cr1.setUserData(bcr1);
		Body bcr2 = PhysicsFactory.createBoxBody(mPhysicsWorld, cr2,
				BodyDef.BodyType.StaticBody, fixture);
		cr2.setUserData(bcr2);

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cl1, bcl1,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cl2, bcl2,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cr1, bcr1,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cr2, bcr2,
				true, true));

		bcl2.setTransform(bcl2.getPosition(), -2578.31f);
		bcr2.setTransform(bcr2.getPosition(), 2578.31f);

		escena.attachChild(cl1);
		escena.attachChild(cr1);
		escena.attachChild(cl2);
		escena.attachChild(cr2);

	}

	/**
	 * Encloses the world with static boxes: a roof at y 0, a 1 px left wall, a right wall starting
	 * at x 599 and a ground strip at y 1000, below the visible area. The Suelo sprite sits at y
	 * 999, just above the ground box.
	 */
	private void crearParedes() {
		final Rectangle ground = new Rectangle(0, hh + 100, ww, 2,
				getVertexBufferObjectManager());
		final Rectangle roof = new Rectangle(0, 0, ww, 2,
				getVertexBufferObjectManager());
		final Rectangle left = new Rectangle(0, 0, 1, hh,
				getVertexBufferObjectManager());
		final Rectangle right = new Rectangle(ww - 1, 0, 50, hh,
				getVertexBufferObjectManager());

		Suelo suelo = new Suelo(0,hh+99,getTR("suelo.png",600,5), getVertexBufferObjectManager(),mPhysicsWorld,0);
		
		left.setVisible(false);
		right.setVisible(false);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.5f,
				0, 0.2f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody,
				wallFixtureDef);

		escena.attachChild(ground);
		escena.attachChild(roof);
		escena.attachChild(left);
		escena.attachChild(right);
		escena.attachChild(suelo);

	}
	
	/**
	 * Builds the top button row across five 120 px columns with centres at 60, 180, 300, 420 and
	 * 540; each 75 px icon is offset by 37 to centre it. The fifth column is the drop button. It
	 * also adds the hidden per-kind plate icons to the paddle.
	 */
	private void crearBotones(){
		
		// Invisible hit box over the drop icon. Any touch stops its blinking, and each touch-down
		// drops one more piece of every kind.
		rabajooo = new Rectangle(0,0,75,75,getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				abajooo.clearEntityModifiers();
				if (pSceneTouchEvent.isActionDown()){
					crearBolas(-1);
					
				}
				
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
		

			}
		};
		rabajooo.setAlpha(0);
		

		
		abajooo = crearImagen("cir2.png", ((ww/5*4)+(ww/5)/2)-37, 90, 75, 75, TextureOptions.BILINEAR,false);
		abajooo.attachChild(rabajooo);
		abajooo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f,1f,0.2f),new AlphaModifier(0.3f,0.2f,1f),new DelayModifier(0.7f))));
		fondoBoton.attachChild(abajooo);
		
		//Circular:
		
		Sprite circulopa = crearImagen("cir.png",(ww/5*0)+(ww/5)/2-37,90,75,75,TextureOptions.BILINEAR,false);
		Sprite circulooj = crearImagen("cir.png",(ww/5*1)+(ww/5)/2-37,90,75,75,TextureOptions.BILINEAR,false);
		Sprite circulopi = crearImagen("cir.png",(ww/5*2)+(ww/5)/2-37,90,75,75,TextureOptions.BILINEAR,false);
		Sprite circuloga = crearImagen("cir.png",(ww/5*3)+(ww/5)/2-37,90,75,75,TextureOptions.BILINEAR,false);
		circulopa.setColor(getColorFromRGB(16238679));
		circulooj.setColor(getColorFromRGB(15503911));
		circulopi.setColor(getColorFromRGB(13908004));
		circuloga.setColor(getColorFromRGB(15969726));
		
		
		// Screen order is patata, ojos, pimiento, gamba, but the arrays are filled in tipo-1 order
		// (patata, pimiento, gamba, ojos) so that the contact handlers can index them by tipo-1.
		circulos[0] = circulopa;
		circulos[1] = circulopi;
		circulos[2] = circuloga;
		circulos[3] = circulooj;
		
		tfaltanpa = crearTexto("10",37,37,fuente,true);
		tfaltanpi = crearTexto("10",37,37,fuente,true);
		tfaltanoj = crearTexto("10",37,37,fuente,true);
		tfaltanga = crearTexto("10",37,37,fuente,true);
		
		centerText(tfaltanpa, 37, 37);
		centerText(tfaltanpi, 37, 37);
		centerText(tfaltanoj, 37, 37);
		centerText(tfaltanga, 37, 37);
		
		tfaltan[0] = tfaltanpa;
		tfaltan[1] = tfaltanpi;
		tfaltan[2] = tfaltanga;
		tfaltan[3] = tfaltanoj;
		
		
		fondoBoton.attachChild(circulopa);
		fondoBoton.attachChild(circulooj);
		fondoBoton.attachChild(circulopi);
		fondoBoton.attachChild(circuloga);
		
		circulopa.attachChild(tfaltanpa);
		circulopi.attachChild(tfaltanpi);
		circulooj.attachChild(tfaltanoj);
		circuloga.attachChild(tfaltanga);
		
		platopi = crearImagen("plato_pi.png", 0,0,100,100,TextureOptions.BILINEAR,false);
		platopa = crearImagen("plato_pa.png", 0,0,100,100,TextureOptions.BILINEAR,false);
		platooj = crearImagen("plato_oj.png", 0,0,100,100,TextureOptions.BILINEAR,false);
		platoga = crearImagen("plato_ga.png", 0,0,100,100,TextureOptions.BILINEAR,false);
		
		rplato = new Rectangle(10,0,100,100,getVertexBufferObjectManager());
		rplato.attachChild(platopi);
		rplato.attachChild(platopa);
		rplato.attachChild(platooj);
		rplato.attachChild(platoga);
		platoimg[0] = platopa;
		platoimg[1] = platopi;
		platoimg[2] = platoga;
		platoimg[3] = platooj;
		rplato.setAlpha(0);
		platopi.setAlpha(0);
		platopa.setAlpha(0);
		platooj.setAlpha(0);
		platoga.setAlpha(0);
		pal.attachChild(rplato);
	}
	Rectangle rplato;
	/**
	 * Scores a point once all four kinds are flagged. It also raises gravity by 1 (for example,
	 * 9.81 to 10.81 after the first plate), drops an extra set of pieces every 7 points, clears
	 * the flags, fades the plate icons and flashes the glow and plate on the paddle.
	 */
	private void checkPlato(){
		boolean todosbien = true;
		for (int i = 0; i < 4; i++){
			if (plato[i] == 0)
				todosbien = false;
		}
		
		if (todosbien){
			_puntos ++;
			tpuntos.setText(_puntos + "");
			
			
			gg ++;
			
			if (_puntos%7==0)
				crearBolas(-1);
			
			mPhysicsWorld.setGravity(new Vector2(0,gg));
			
			
			
			
			for (int i = 0; i < 4; i++){
				plato[i] = 0;
				escena.registerEntityModifier(new DelayModifier(1) {
					@Override
					protected void onModifierStarted(IEntity pItem) {
						brillo.registerEntityModifier(new AlphaModifier(0.7f,1,0));
						rplato.registerEntityModifier(new MoveModifier(0.7f, rplato.getX(), rplato.getX(), rplato.getY(), rplato.getY()-50) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								rplato.setY(rplato.getY()+50);
								super.onModifierFinished(pItem);
							}
						});
					}
				});
				platoimg[i].registerEntityModifier(new AlphaModifier(0.3f, 1,0));
			}
			
		}
	}
	
	/**
	 * Logs every reserve and ends the game if any has reached 0; fin()'s own guard makes repeated
	 * calls harmless.
	 */
	private void checkFin(){
		for (int i = 0; i < 4; i++){
			Log.e(cuantosfaltan[i]+"","i   "+i);
			if (cuantosfaltan[i] == 0){
				fin();
			}
		}
		
	}
	private ContactListener createContactListener() {
		ContactListener contactListener = new ContactListener() {

			// Both bodies need user data, which is cast to Cosas to read its soy tag and shape.
			// Ball–bonus and ball–floor contacts are matched in either fixture order; a
			// ball–paddle contact is matched only with the paddle as fixture A. Bodies are
			// destroyed inside runOnUpdateThread, because Box2D does not allow destroying bodies
			// while it reports contacts during a world step.
			public void beginContact(Contact contact) {

				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();
				
				if (x1.getBody().getUserData() != null
						&& x2.getBody().getUserData() != null) {

					final Cosas c1 = (Cosas) x1.getBody().getUserData();
					final Cosas c2 = (Cosas) x2.getBody().getUserData();
					
					

					// The ball fades to the bonus colour over 0.5 s and takes on its point value,
					// and a copy of the bonus image grows to 2x while fading out behind the balls.
					if (c2.soy.equals("ball") && c1.soy.equals("bonus")) {
						c2.shape.registerEntityModifier(new ColorModifier(
								0.5f, c2.shape.getColor(), c1.shape
										.getColor()));
						((Ball) c2.shape).setPuntos(((Bonus) c1.shape).puntos);

						Sprite s = crearImagen("bonus2.png", c1.shape.getX(), c1.shape.getY(), 60, 60, TextureOptions.BILINEAR,false);
						s.setColor(c1.shape.getColor());
						s.setAlpha(0.6f);
						s.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f, 1f, 2f), new AlphaModifier(0.5f,0.6f	,0f)));
						fondoefectos.attachChild(s);
						
					}
					if (c2.soy.equals("bonus") && c1.soy.equals("ball")) {
						c1.shape.registerEntityModifier(new ColorModifier(
								0.5f, c1.shape.getColor(), c2.shape
										.getColor()));
						((Ball) c1.shape).setPuntos(((Bonus) c2.shape).puntos);

						
						Sprite s = crearImagen("bonus2.png", c2.shape.getX(), c2.shape.getY(), 60, 60, TextureOptions.BILINEAR,false);
						s.setColor(c2.shape.getColor());
						s.setAlpha(0.6f);
						s.registerEntityModifier(new ParallelEntityModifier( new ScaleModifier(0.5f, 1f, 2f), new AlphaModifier(0.5f,0.6f	,0f)));
						fondoefectos.attachChild(s);
					}

					if (c2.soy.equals("ball") && c1.soy.equals("paleta")) {
						// The caught piece shrinks to nothing in 0.2 s before it is removed. The
						// removal gives one back to its kind's reserve, spawns a replacement of
						// the same kind (taking that one back out), flags the kind on the plate
						// and checks for a full plate.
						c2.shape.registerEntityModifier(new ScaleModifier(0.2f, 1f, 0f){
							@Override
							protected void onModifierFinished(IEntity pItem) {
								

								final PhysicsConnector phc = MainActivity.this.mPhysicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(c2.shape);
							
							
								MainActivity.this.runOnUpdateThread(new Runnable() {
									public void run() {
										// Skips the removal when no connector is registered for
										// the shape.
										if (phc != null){

											MainActivity.this.mPhysicsWorld
												.unregisterPhysicsConnector(phc);
											MainActivity.this.mPhysicsWorld
												.destroyBody(x2.getBody());
		
											MainActivity.this.layerBolas
												.detachChild(c2.shape);
											
											bolastotales--;
											tbolastotales.setText(bolastotales+"");
											centerText(tbolastotales, ww/2, -25);

												// Indexing with tipo-1 requires tipo to be 1 to 4.
												// Index 0 is patata, 1 pimiento, 2 gamba and 3 ojos,
												// the same order as tfaltan and platoimg.
												cuantosfaltan[((Ball)c2.shape).tipo-1] ++;
												
												circulos[((Ball)c2.shape).tipo-1].setAlpha(cuantosfaltan[((Ball)c2.shape).tipo-1]*0.1f);
												tfaltan[((Ball)c2.shape).tipo-1].setText(cuantosfaltan[((Ball)c2.shape).tipo-1]+"");
												centerText(tfaltan[((Ball)c2.shape).tipo-1],37,37);
												
											crearBolas(((Ball)c2.shape).tipo);

											plato[((Ball)c2.shape).tipo-1] = 1;
											platoimg[((Ball)c2.shape).tipo-1].setAlpha(1);
											
											checkPlato();
										}
									}
								});
								super.onModifierFinished(pItem);
							}
						});
						
					}
					
					// A piece reaching the floor is removed and counts against NUMEROBOLAS. The
					// replacement spawn lowers that kind's reserve with nothing given back, so
					// each floor hit moves the game closer to checkFin ending it.
					if (c2.soy.equals("ball") && c1.soy.equals("suelo")) {
						final PhysicsConnector phc = MainActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(c2.shape);
							
							MainActivity.this.runOnUpdateThread(new Runnable() {
								public void run() {
									
									if (phc != null) {

										MainActivity.this.mPhysicsWorld
												.unregisterPhysicsConnector(phc);
										MainActivity.this.mPhysicsWorld
												.destroyBody(x2.getBody());

										MainActivity.this.layerBolas
												.detachChild(c2.shape);

										bolastotales--;
										NUMEROBOLAS--;
										
										tbolastotales.setText(bolastotales+"");
										centerText(tbolastotales, ww/2, -25);

										crearBolas(((Ball)c2.shape).tipo);
										
										checkFin();
									}
								}
							});
						
					}
					if (c1.soy.equals("ball") && c2.soy.equals("suelo")) {
						final PhysicsConnector phc = MainActivity.this.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(c1.shape);
							
							MainActivity.this.runOnUpdateThread(new Runnable() {
								public void run() {
									
									
									if (phc != null) {

										MainActivity.this.mPhysicsWorld
												.unregisterPhysicsConnector(phc);
										MainActivity.this.mPhysicsWorld
												.destroyBody(x1.getBody());

										MainActivity.this.layerBolas
												.detachChild(c1.shape);
										
										bolastotales--;
										NUMEROBOLAS--;
										
										
										tbolastotales.setText(bolastotales+"");
										centerText(tbolastotales, ww/2, -25);
										crearBolas(((Ball)c1.shape).tipo);
										
										checkFin();
									}
								}
							});
						
					}

				}
			}

			public void endContact(Contact contact) {
			}

			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
		return contactListener;
	}
	
	/**
	 * Splits a packed 0xRRGGBB value into channels from 0 to 1. Example: 0x336699 gives r 51/255 =
	 * 0.2, g 102/255 = 0.4 and b 153/255 = 0.6.
	 */
	private Color getColorFromRGB(long hex){
		float r = (hex & 0xff0000) >> 16;
		float g = (hex & 0xff00) >> 8;
		float b = (hex & 0xff);
		
		return new Color(r/255,g/255,b/255);
	}

	/**
	 * Creates a dedicated atlas sized exactly w×h for one asset under gfx/, loads it, and wraps a
	 * single-tile region in a sprite. With dither set, the sprite turns on GL dithering after its
	 * normal draw setup.
	 */
	private Sprite crearImagen(String nombre, float x, float y, int w, int h,TextureOptions textureOptions, boolean dither) {

		BitmapTextureAtlas ta = new BitmapTextureAtlas(getTextureManager(), w, h,textureOptions);
		ta.load();
		TiledTextureRegion tr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ta, this, nombre, 0, 0, 1, 1);



		// Draw shit
		Sprite salida;
		if (dither) {
			salida = new Sprite(x, y, tr, getVertexBufferObjectManager()) {
				@Override
				protected void preDraw(GLState pGLState,
						final Camera pCamera) {
					super.preDraw(pGLState, pCamera);
					pGLState.enableDither();
				}
			};
		} else {

			salida = new Sprite(x, y, tr, getVertexBufferObjectManager());
		}
		return salida;
	}

	/**
	 * Same as crearImagen but returns only the region. The atlas is loaded after the region is
	 * added, and filtering is bilinear.
	 */
	private TiledTextureRegion getTR(String s, int w, int h) {
		BitmapTextureAtlas ta = new BitmapTextureAtlas(getTextureManager(), w,
				h, TextureOptions.BILINEAR);
		TiledTextureRegion tr = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ta, this, s, 0, 0, 1, 1);
		ta.load();
		return tr;
	}

	/**
	 * With center set, shifts the text left by half its width, so x becomes its horizontal centre.
	 */
	private Text crearTexto(String texto, float x, float y, Font font,
			boolean center) {
		Text salida = new Text(x, y, font, texto,
				getVertexBufferObjectManager());
		if (center)
			salida.setX(salida.getX() - salida.getWidth() / 2);
		return salida;
	}

	/**
	 * Centres the text on each coordinate that is positive; passing 0 or a negative value leaves
	 * that axis unchanged. Example: width 40 centred at x 37 gives x 17.
	 */
	private void centerText(Text t, float x, float y) {
		if (x > 0)
			t.setX(x - t.getWidth() / 2);
		if (y > 0)
			t.setY(y - t.getHeight() / 2);
	}
	
	/**
	 * Moves the text so that its right edge lands on x.
	 */
	private void centerRightText(Text t,float x){
		t.setX(x - t.getWidth());
	}

	
	Sprite fondo1;
	SharedPreferences sp;
	SharedPreferences.Editor editor;

	/**
	 * Top five scores in slots 0 to 4, plus slot 5 for the current game, which fin() sorts into
	 * place.
	 */
	int[] puntuaciones = new int[6];
	Rectangle rabajooo;
	
	Rectangle layerTuto;
	@Override
	protected void onSetContentView() {
	     final FrameLayout frameLayout = new FrameLayout(this);
	     final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
	  
	     final AdView adView = new AdView(this, AdSize.BANNER, "BANNER_AD_UNIT_ID");
	     adView.refreshDrawableState();
	     adView.setVisibility(AdView.VISIBLE);
	     final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
	     // 50 dp converted to pixels for this screen's density; half of it becomes the banner's
	     // top margin.
	     final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
	   
	     adViewLayoutParams.topMargin = height/2;
	     AdRequest adRequest = new AdRequest();

	     adView.loadAd(adRequest);

	     mRenderSurfaceView = new RenderSurfaceView(this);
	     mRenderSurfaceView.setRenderer(mEngine,this);
	  
	     final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
	  
	     frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	     frameLayout.addView(adView, adViewLayoutParams);
	  
	     this.setContentView(frameLayout, frameLayoutParams);
	  }
	
	
	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		
	}
	
}
