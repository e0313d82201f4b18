/*
 * Builds mesh arrays from a ModelLoader. The index lists of all triangle containers are joined
 * into one short array, and the vertex containers are unpacked into per-vertex arrays by type.
 * Positions are then multiplied by the scale, but only when it differs from 1.
 */
package app.render;

import java.util.ArrayList;

/**
 * Contains vertex, normal and UV coordinate data for a mesh.
 * Coordinates are loaded from a ModelLoader and scaled.
 */
public class MeshData {
	/** Vertex positions */
	public ArrayList<float[]> positions;
	/** Vertex normals */
	public ArrayList<float[]> normals;
	/** Texture coordinates */
	public ArrayList<float[]> uvs;
	/** Triangle vertex indices */
	public short[] indices;

	public MeshData(ModelLoader loader, float scale) {
		positions = new ArrayList<float[]>();
		normals = new ArrayList<float[]>();
		uvs = new ArrayList<float[]>();
		load(loader);
		if (scale != 1f)
			scale(scale);
	}

	/**
	 * Works in two passes over the triangle containers. The first sums their lengths to size
	 * indices exactly, and the second copies each container in order at a running offset.
	 */
	void load(ModelLoader loader) {
		int len = 0;
		for (ModelLoader.TrianglesContainer container : loader.trianglesContainers) {
			len += container.val.length;
		}
		indices = new short[len];
		int offset = 0;
		for (ModelLoader.TrianglesContainer container : loader.trianglesContainers) {
			System.arraycopy(container.val, 0, indices, offset,
					container.val.length);
			offset += container.val.length;
		}
		// A container can only add to the lists, so several containers of one type are
		// concatenated. Types other than 0, 1 and 2 are ignored.
		for (ModelLoader.VertexContainer container : loader.containers) {
			switch (container.type) {
			case 1: // normals
				for (int i = 0; i < container.val.length; i += 3) {
					normals.add(new float[] { container.val[i],
							container.val[i + 1], container.val[i + 2] });
				}
				break;
			case 0: // positions
				// Reads x, y, z triples divided by containersScale and appends w = 1. For example,
				// a value of 50 with containersScale 100 becomes 0.5.
				for (int i = 0; i < container.val.length; i += 3) {
					positions.add(new float[] { container.val[i]
							/ loader.containersScale, container.val[i + 1]
							/ loader.containersScale,
							container.val[i + 2] / loader.containersScale, 1 });
				}
				break;
			case 2: // texture coordinates
				// Reads UV pairs divided by textureScale. Normals above are copied without any
				// scaling.
				for (int i = 0; i < container.val.length; i += 2) {
					uvs.add(new float[] { container.val[i] / loader.textureScale,
							container.val[i + 1] / loader.textureScale });
				}
				break;
			}
		}
	}

	/**
	 * Scale vertex positions.
	 * 
	 * @param scale
	 *            Scale factor
	 */
	public void scale(float scale) {
		// Multiplies every component of every stored position array in place.
		for (int i = 0; i < positions.size(); i++) {
			for (int j = 0; j < positions.get(i).length; j++) {
				positions.get(i)[j] *= scale;
			}
		}
	}
}
