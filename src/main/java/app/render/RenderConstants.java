package app.render;

import java.util.Random;

/**
 * Constants used in rendering
 */
public abstract class RenderConstants {
	/** White vector */
	final static float[] WHITE = {1, 1 ,1, 1};
	private static Random random = new Random();

	/**
	 * Color palette.
	 */
	public static float[][] PALETTE = new float[][] { { 2, 0, 0, 1 },
			{ 0, 2, 0, 1 }, { 0, 0, 2, 1 }, { 2, 2, 0, 1 }, { 0, 2, 2, 1 },
			{ 2, 0, 2, 1 } };
}
