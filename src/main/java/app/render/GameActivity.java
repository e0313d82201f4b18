/*
 * Base Android activity for the game. onCreate builds the task queue, sound player, network
 * client, a full-screen window and a frame layout holding the game view. It then reads the saved
 * control type, creates the motion sensor, ad control, scene, renderer and consent controller, and
 * wires the touch listener. Each frame, updateFrame runs posted tasks, updates the current scene,
 * requests a render and applies any pending volume key press. Lifecycle callbacks forward to the
 * ad control and start or stop a GameTimerThread, and they send their exceptions to the
 * ErrorLogger instead of throwing them.
 */
package app.render;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class GameActivity extends Activity {
	public enum ControlType {
		buttons, swipes, buttonsAndSwipes, taptap, gravity, touch,
		touchAndSwipe, gravityAndSwipe,
	}

	protected LevelState currentScene;
	private boolean zoomSet = false;
	private MotionSensor motionTracker;
	/**
	 * Runs as a field initializer, before any subclass constructor body, so an override of
	 * createErrorLogger must not rely on subclass fields.
	 */
	ErrorLogger errorHandler = createErrorLogger();
	public BaseFigure overlay;
	public GameRenderer renderer;
	public ControlType controlType;
	Boolean volumeKeyPressed;
	public ControlType defaultControlType = ControlType.swipes;
	int levelIndex = 0;
	private AdControl adControl;
	SoundPlayer soundPlayer;
	public FrameLayout rootLayout;
	boolean initialized;
	public FrameLayout gameLayout;
	private String packageName;
	Thread mainThread;
	public final TextureManager textureManager = new TextureManager();
	public BitmapCache resources;
	public TaskQueue taskQueue;
	GameTimerThread timerThread;
	NetworkClient networkClient;
	GameView gameView;
	public ConsentController consentController;

	/**
	 * Work posted here runs on whichever thread calls updateFrame, when taskQueue.process() drains
	 * the queue. This needs taskQueue, which onCreate assigns.
	 */
	public void postTask(Runnable runnable) {
		taskQueue.post(runnable);
	}

	/**
	 * Runs the task at once on a thread of its own, so it may block or sleep.
	 */
	public void schedule(Runnable runnable) {
		Thread thread = new Thread(runnable, "schedule");
		thread.setDaemon(true);
		thread.start();
	}

	public void onLevelLoaded(){

	}
	public abstract String[] getLevelNames();

	/**
	 * Posted tasks run before the scene update, so their effects show in the same frame.
	 * onLevelLoaded fires the first time the zoom level passes 0.5, and zoomSet keeps it from
	 * firing again because this class never clears it.
	 */
	void updateFrame() {
		taskQueue.process();
		if(currentScene != null)currentScene.update();
		getGameView().requestRender();
		if((!zoomSet&&getGameView().renderer.zoomControl.zoomLevel > 0.5f)){
			onLevelLoaded();
			zoomSet = true;
		}
		getErrorHandler().flush();
		adjustVolume();
		String state = mainThread.getState().toString();
		if(!mainThread.isAlive()){
			Log2.debug("TMP", "mainThreadStatus="+state+"  "+mainThread.getId());
		}
	}

	public void onRenderPrepared() {

	}

	public ErrorLogger getErrorHandler() {
		return errorHandler;
	}

	public abstract ArrayList<?> getItems();

	private int totalStars;

	/**
	 * Adds the saved stars of levels 0 to getLevelId()-1 and caches the sum for getStarCount. For
	 * example, with levelId 3 it adds level_0, level_1 and level_2, and with levelId 0 the sum is
	 * 0.
	 */
	void sumStars() {
		int totalScore = 0;
		for (int levelId = 0; levelId < getLevelId(); levelId++) {
			totalScore += getLevelStars(levelId);
		}
		totalStars = totalScore;
	}

	/**
	 * volumeKeyPressed has three states: null means nothing is pending, TRUE means raise and FALSE
	 * means lower. The step is a tenth of the maximum, using integer division, and the result is
	 * clamped to 0..max. For example, max 15 and volume 14 give a step of 1 and a raise to 15,
	 * while max 9 gives a step of 0, so nothing changes. Clearing the flag at the end makes each
	 * press apply only once.
	 */
	void adjustVolume() {
		if (volumeKeyPressed == null)
			return;
		AudioManager audioManager = (AudioManager) GameApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		if (audioManager == null)
			return;
		int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				volumeKeyPressed ? Math.min(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
						streamVolume + audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10)
						: Math.max(0, streamVolume - audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10),
				0);
		MotionSensor.reset();
		volumeKeyPressed = null;
	}

	public abstract void showDialog(String errMsg, String location);

	public abstract HashMap<String, ControlType> getControlMap();

	public int getAdDelay() {
		return 30000;
	}

	public int getStarCount() {
		return totalStars;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log2.debug("onActivityResult", requestCode + "  " + resultCode);

		// Only request codes 111 and 222 go past this point. For 111 with RESULT_OK, the returned
		// image is opened and decoded, and an IOException shows a toast. For either code,
		// RESULT_OK resumes the sound player.
		if (requestCode != 111) {
			if (requestCode != 222) {
				return;
			}
		}else
		if (resultCode == Activity.RESULT_OK) {
			final Uri imageUri = data.getData();
			try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
				BitmapFactory.decodeStream(stream);
				GestureScreen startState = getGameView().renderer.touchController.startState;
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "cant open image :( ", Toast.LENGTH_LONG).show();
			}
		}
		if(resultCode == Activity.RESULT_OK){
			soundPlayer.resume();
		}
	}

	/**
	 * Hands Back to the touch controller's current state. Any Throwable is logged here, so a
	 * failing goBack can't crash the activity.
	 */
	@Override
	public void onBackPressed() {

		try {
			getGameView().renderer.touchController.currentState.goBack();
		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}

	void setAdControl(AdControl adControl) {
		this.adControl = adControl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set first because the code below reaches the activity through
		// GameApp.getMainGame(), for example when it creates the touch listener.
		GameApp.setMainGame(this);
		resources = new BitmapCache();

		Log2.info("TMP", " MainActivity onCreate1.");
        this.taskQueue = new TaskQueue();
		// Records the thread that created the activity; updateFrame and checkMainThread check that
		// it is still alive.
		mainThread = Thread.currentThread();

		packageName = getPackageName();
		soundPlayer = new SoundPlayer();

        this.networkClient = new NetworkClient();
		installExceptionHandler();
		// Android requires this before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		gameView = new GameView(this);

        rootLayout = new FrameLayout(this);
        setContentView(rootLayout);
        gameLayout = new FrameLayout(this);
        rootLayout.addView(gameLayout);

        gameLayout.addView(gameView);



		// Falls back to defaultControlType if no usable value is saved.
		controlType = readControlType();
		motionTracker = new MotionSensor();
		// The ad control must exist before getAdControl().onCreateAds() runs below.
		setAdControl(new AdControl());
		initScene();
		renderer = new GameRenderer(getLevelNames());
		getAdControl().onCreateAds();
		consentController = new ConsentController(this);

		// createTouchListener is reached through GameApp.getMainGame(), which is this activity
		// because of the call at the start of onCreate.
		getGameView().renderer.touchListener = GameApp.getMainGame().createTouchListener();
		gameLayout.setOnTouchListener(getGameView().renderer.touchListener);
		Log2.info("TMP", " MainActivity onCreate2.");
	}

    public abstract void resumeGame();

    ErrorLogger createErrorLogger() {
		return new ErrorLogger();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			taskQueue.shutdown();
			getAdControl().onDestroyAds();

		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}
	public abstract void loadLevel(int i);

	/**
	 * Volume keys only record a direction and are consumed here. adjustVolume applies the actual
	 * change on the next updateFrame. Other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				volumeKeyPressed = Boolean.TRUE;
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				volumeKeyPressed = Boolean.FALSE;
				return true;
			}
		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Long presses of the volume keys are consumed too, so the default handling never sees them.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			return true;
		}
		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Stops ads and the motion tracker, then interrupts the timer thread and drops it. onResume
	 * starts a new timer thread.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onPause() {
		super.onPause();
		try {
			getAdControl().onPauseAds();

			getMotionTracker().stop();
			timerThread.interrupt();
			timerThread = null;
			if (overlay != null) {
				throw null;
			}

		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onResume() {
		super.onResume();
		// The initialized flag makes ParallelInitTask get posted only on the first resume.
		if(!initialized){
			initialized = true;
            taskQueue.post(new ParallelInitTask(this));
		}

		// Any old timer thread is interrupted before a new one starts, so only one keeps running.
		if(timerThread != null){
			timerThread.interrupt();
		}
		timerThread = new GameTimerThread();
		timerThread.start();
		try {
			// If the app was paused in the pending state it resumes in the select state, and if it
			// was paused in the input handler it resumes in the menu. Each step checks for null
			// because the renderer or controller may not exist yet.
			if(getGameView().renderer != null && getGameView().renderer.touchController != null
					&& getGameView().renderer.touchController.currentState == getGameView().renderer.touchController.pendingState){
				getGameView().renderer.touchController.setNextState(getGameView().renderer.touchController.selectState);
			}
			if(getGameView().renderer != null && getGameView().renderer.touchController != null
					&& getGameView().renderer.touchController.currentState == getGameView().renderer.touchController.inputHandler){
				getGameView().renderer.touchController.setNextState(getGameView().renderer.touchController.menuState);
			}
			if(getGameView().renderer != null && getGameView().renderer.sensor != null){
				getGameView().renderer.sensor.reset();
			}
			resumeGame();
			getAdControl().onResumeAds();
			if (overlay != null) {
				throw null;
			}

		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}

	/**
	 * Sets the default handler for uncaught exceptions on every thread of the process.
	 */
	private void installExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			getAdControl().onStartAds();

		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			getAdControl().onStopAds();

		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
	}

	public GameView getGameView() {
		return gameView;
	}

	/**
	 * Calls loadLevel when there is no scene or the scene's levelId differs from levelIndex, then
	 * returns whatever currentScene holds.
	 */
	public LevelState getCurrentScene() {
		if (currentScene == null || currentScene.levelId != levelIndex) {
			loadLevel(levelIndex);
		}
		return currentScene;
	}

	public abstract DataSink createScene();
	public abstract DataSink createGameView();

	String getAppPackage() {
		return packageName;
	}

	public abstract GestureScreen createOverlay(final TouchController touchController);
	public abstract GestureScreen createEffect(TouchController touchController);

	public abstract SwipeTouchListener createTouchListener();

	public abstract void initScene();

	public SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	/**
	 * The menu's start: loads the current level afresh.
	 */
	public void startGame() {
		loadLevel(levelIndex);
	}

	public MotionSensor getMotionTracker() {
		return motionTracker;
	}

	public AdControl getAdControl() {
		return adControl;
	}

	/**
	 * Matches the saved string to an enum name, ignoring case, so "TapTap" selects taptap. A
	 * ClassCastException from the read is logged and treated as no value. With no match or any
	 * other error, the method returns defaultControlType.
	 */
	private ControlType readControlType() {
		try {
			String name = null;
			try {
				name = Settings.readString("controlType", GameApp.getAppContext());
			} catch (final ClassCastException e) {
				Log2.error(e);
			}
			if (name != null) {
				for (final ControlType type:ControlType.values()) {
					if (name.equalsIgnoreCase(type.name())) {
						return type;
					}
				}
			}
		} catch (Throwable e) {
			getErrorHandler().logException(e);
		}
		return defaultControlType;
	}


    /**
     * If the recorded main thread is null or dead, logs a stack trace and ends the process.
     */
    public void checkMainThread() {
		if(mainThread == null || !mainThread.isAlive()){
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			(new Exception()).printStackTrace(pw);
			String stacktrace = sw.toString();
			Log2.debug("TMP", "mainThread is DEAD!!!\n"+mainThread+"\n"+
							stacktrace
			);

			System.exit(0);
			Log2.debug("TMP", "mainThread is UNDEAD!!!\n"
			);

			finish();
		}

	}

	/**
	 * Returns true at most once, because it saves the "feedback" flag before it switches the touch
	 * controller to its overlay state. Below level 5 it returns false and saves nothing. It also
	 * resets the ad control's lastShownTime to now.
	 */
	static boolean askFeedback() {

		if(Settings.readBoolean("feedback", GameApp.getAppContext())){
			Log2.debug("TMP", "askFeedback alreadySended");
			return false;
		}
		else
		{
			if(getLevelId() >= 5) {
				Settings.writeBoolean("feedback", GameApp.getAppContext(), true);

                GameApp.getMainGame().getAdControl().lastShownTime = System.currentTimeMillis();
				GameApp.getMainGame().getGameView().renderer.touchController.setNextState(GameApp.getMainGame().getGameView().renderer.touchController.overlay);
				return true;
			}else {
				return false;
			}
		}
	}

	/**
	 * Stars are saved per level under keys such as "level_2".
	 */
	static int getLevelStars(int levelIndex) {
		return Settings.readInt("level_" + levelIndex, GameApp.getAppContext());
	}

	/**
	 * Returns an empty string when no login is saved.
	 */
	static String getLogin() {
		String res = Settings.readString("login", GameApp.getAppContext());
		if (res == null) {
			res = "";
		}
		return res;
	}

	static int getLevelId() {
		return Settings.readInt("levelId", GameApp.getAppContext());
	}
}
