package app.render;

import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * Off-screen render target backed by a framebuffer.
 */
public class RenderTarget {
	/** Renderables to draw in this target */
	public ArrayList<SceneNode> renderables;
	/** Render pass that handles drawing */
	public RenderPass renderer;
	private float[] backgroundColor;
	private int width;
	private int height;
	private int minFilter;
	private int magFilter;
	private int framebufferId;
	/** OpenGL texture ID of the color attachment */
	int textureId;
	float[] savedProjection = new float[16];
	float[] viewMatrix;
	/** Set to false to skip clearing before rendering related sprites */
	public boolean clearEnabled = true;
	/** Whether a depth attachment is created for this target */
	boolean useDepthBuffer;
	/**
	 * True if the target has already been rendered successfully at least once.
	 */
	boolean rendered;

	/**
	 * Creates and initializes a new framebuffer
	 * 
	 * @param renderables
	 *            renderables to draw in the framebuffer
	 * @param renderer
	 *            render pass that handles drawing
	 * @param backgroundColor
	 *            clear color
	 * @param width
	 *            width of the target, in pixels
	 * @param height
	 *            height of the target, in pixels
	 * @param minFilter
	 *            OpenGL flag for interpolation when zooming out
	 * @param magFilter
	 *            OpenGL flag for interpolation when zooming in
	 * @param viewMatrix
	 *            matrix used as projection while rendering into this target
	 * @param useDepthBuffer
	 *            Whether a depth attachment is used
	 */
	public RenderTarget(ArrayList<SceneNode> renderables,
			RenderPass renderer, float[] backgroundColor, int width,
			int height, int minFilter, int magFilter, float[] viewMatrix,
			boolean useDepthBuffer) {
		this.renderables = renderables;
		this.renderer = renderer;
		this.backgroundColor = backgroundColor;
		this.width = width;
		this.height = height;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.useDepthBuffer = useDepthBuffer;
		// Creates framebuffer and attaches a color texture
		createFramebuffer();
		this.viewMatrix = viewMatrix;
	}

	/**
	 * Must run on the thread holding the GL context. Leaves framebuffer 0 and no 2D texture bound,
	 * so later screen drawing is not redirected into this target.
	 */
	private void createFramebuffer() {
		int[] hObject = new int[1];
		// Creates a framebuffer
		GLES20.glGenFramebuffers(1, hObject, 0);
		framebufferId = hObject[0];
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, hObject[0]);
		// Creates a texture that will be used as output
		GLES20.glGenTextures(1, hObject, 0);
		textureId = hObject[0];
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, hObject[0]);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,
				height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
				GLES20.GL_REPEAT);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
				GLES20.GL_REPEAT);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				magFilter);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				minFilter);
		// Attaches the color texture to the color attachment
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
				GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
				textureId, 0);
		// The shared clear color is swapped for this target's background only around the clear. It
		// is then put back so the screen's own clear is unchanged.
		float[] savedColor = GameApp.getMainGame().getGameView().renderer.clearColor;
		// Clears the color attachment
		GameApp.getMainGame().getGameView().renderer.setClearColor(backgroundColor);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GameApp.getMainGame().getGameView().renderer.setClearColor(savedColor);
		if (useDepthBuffer) {
			// Creates a depth render buffer
			GLES20.glGenRenderbuffers(1, hObject, 0);
			int depthHandle = hObject[0];
			GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthHandle);
			GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,
					GLES20.GL_DEPTH_COMPONENT16, width, height);
			GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
			// Attaches render buffer as depth attachment
			GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER,
					GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER,
					depthHandle);
		}
		// Unbinds framebuffer
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	/**
	 * Order matters: viewport and projection are switched first and restored afterwards, even when
	 * drawing failed. This way the next screen pass sees screen state.
	 */
	boolean drawFrame() {
		applyViewport();
		boolean result = renderScene();
		restoreState();
		return result;
	}

	/**
	 * Called every frame after drawing into the target. Restores the projection
	 * matrix and the viewport.
	 */
	void restoreState() {
		// Mirrors applyViewport: the projection is only restored when it was replaced, since
		// savedProjection is filled only then.
		if (viewMatrix != null) {
			System.arraycopy(savedProjection, 0,
					GameApp.getMainGame().getGameView().renderer.matrices.projection, 0, 16);
		}
		GLES20.glViewport(0, 0, GameApp.getMainGame().getGameView().renderer.getScreenWidth(),
				GameApp.getMainGame().getGameView().renderer.getScreenHeight());
	}

	/**
	 * Renders all renderables to the framebuffer
	 */
	public boolean renderScene() {
		GlTextures.checkGlError();
		// Binds framebuffer
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
		float[] savedColor = GameApp.getMainGame().getGameView().renderer.clearColor;
		GameApp.getMainGame().getGameView().renderer.setClearColor(backgroundColor);
		// Clears the color attachment
		if (useDepthBuffer && clearEnabled) {
			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT
					| GLES20.GL_COLOR_BUFFER_BIT);
		} else if (clearEnabled) {
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		}
		// Clears the depth attachment
		if (useDepthBuffer) {
			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
		}
		// Releases vbo again in case the last rendered sprite used a vbo
		if (GameApp.getMainGame().getGameView().renderer.matrices.pass != null) {
			GameApp.getMainGame().getGameView().renderer.matrices.pass.disableAttribs();
			GameApp.getMainGame().getGameView().renderer.matrices.pass = null;
		}
		// Result turns false if any renderable is not drawn, the pass cannot begin, or a GL error is
		// reported afterwards. A RenderException ends the loop early.
		boolean result = true;
		try {
			renderer.begin();
			for (SceneNode sprite : renderables) {
				if (!renderer.drawRenderable(sprite)) {
					result = false;
				}
			}
		
		} catch (RenderException e) {
			result = false;
		}
		if (!GlTextures.checkGlError()) {
			result = false;
		}
		renderer.disableAttribs();
		GameApp.getMainGame().getGameView().renderer.matrices.pass = null;
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GameApp.getMainGame().getGameView().renderer.setClearColor(savedColor);
		// rendered only ever goes from false to true here; a later failed frame does not clear it.
		if (result) {
			rendered = true;
		}
		return result;
	}

	/**
	 * Called every frame before drawing into the frame buffer. The viewport is
	 * set to match the target's dimensions and, if a view matrix is given, it
	 * replaces the projection matrix.
	 */
	void applyViewport() {
		// Saves the screen projection before overwriting it, and restoreState copies it back. Both
		// copy exactly 16 floats, a 4x4 matrix.
		GLES20.glViewport(0, 0, width, height);
		if (viewMatrix != null) {
			System.arraycopy(
					GameApp.getMainGame().getGameView().renderer.matrices.projection, 0,
					savedProjection, 0, 16);
			System.arraycopy(viewMatrix, 0,
					GameApp.getMainGame().getGameView().renderer.matrices.projection, 0, 16);
		}
	}
}
