package app.render;

import android.opengl.GLES20;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Base class for render passes.
 */
public abstract class RenderPass {

	public String name;
	
	public SparseArray<SceneNode> renderables;
	int programId;
	boolean compiled = false;
	
	VertexBuffer[] lastBuffers;
	/**
	 * Captured at construction, so the main game and its view must exist before any pass is
	 * created.
	 */
	MatrixUtils state = GameApp.getMainGame().getGameView().renderer.matrices;
	public final float[] color=new float[]{1,1,1,1};
	/** GL_TRIANGLES etc */
	int drawMode = GLES20.GL_TRIANGLES;
	// Vertex attribute arrays currently enabled
	ArrayList<Integer> enabledAttribs = new ArrayList<Integer>();

	/**
	 * Disables every attribute recorded by enableAttrib and resets the record, so the next pass
	 * starts with none enabled.
	 */
	void disableAttribs() {
		for (int attrib : enabledAttribs) {
			GLES20.glDisableVertexAttribArray(attrib);
		}
		enabledAttribs.clear();
		lastBuffers = null;
	}

	/**
	 * Enables a vertex attribute for use in shader, if not enabled already
	 * @param attrib vertex attribute index
	 */
	void enableAttrib(int attrib) {
		// The list prevents enabling the same index twice, and it is what disableAttribs later
		// undoes.
		if (enabledAttribs.contains(attrib)) {
			return;
		}
		GLES20.glEnableVertexAttribArray(attrib);
		enabledAttribs.add(attrib);
	}

	/**
	 * Draws and array of vertices with current attributes
	 * @param count vertex count
	 */
	void drawArrays(int count) {
		// Always starts at vertex 0 of the bound attributes.
		GLES20.glDrawArrays(this.drawMode, 0, count);
	}
	
	/**
	 * Prepares the renderables
	 */
	abstract void prepare(SparseArray<SceneNode> renderables );

	/**
	 * Draws a single sprite
	 * @param node Renderable to draw
	 * 
	 * @return false if the sprite was not drawn
	 */
	public abstract boolean drawRenderable(SceneNode node);

	/*
	 * Draw modes:
	 * 
	 * GLES20.GL_POINTS
	 * 
	 * GLES20.GL_LINE_STRIP
	 * 
	 * GLES20.GL_LINE_LOOP
	 * 
	 * GLES20.GL_LINES
	 * 
	 * GLES20.GL_TRIANGLE_STRIP GLES20.GL_TRIANGLE_FAN GLES20.GL_TRIANGLES
	 */

	/**
	 * Initializes the render pass.
	 * @throws RenderException to indicate that initializing the render pass failed
	 */
	public abstract void begin() throws RenderException;
	
}
