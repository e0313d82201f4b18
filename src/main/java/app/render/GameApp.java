package app.render;

import android.app.Application;
import android.content.Context;

/**
 * The base subclass of the application.
 */
public abstract class GameApp extends Application {

	/**
	 * Global variable for the main activity.
	 */
	private static GameActivity mainGame;
	static boolean initialized;
	/**
	 * Android context for the application.
	 */
	private static Context appContext;

	/**
	 * Get the Android context for the application.
	 * 
	 * @return Current Android application context.
	 */
	public static Context getAppContext() {
		// Null until onCreate has run.
		return appContext;
	}

	/**
	 * Get the main activity of the game.
	 * 
	 * @return Instance of the GameActivity (or its subclass)
	 */
	public static GameActivity getMainGame() {
		// Null until setMainGame is called; the render classes call through it without checks.
		return mainGame;
	}

	/**
	 * Update the reference of main activity.
	 * 
	 * @param activity
	 *            The GameActivity instance.
	 */
	static void setMainGame(GameActivity activity) {
		mainGame = activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

}
