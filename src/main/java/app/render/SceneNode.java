/*
 * Drawable scene entry that pairs a primary Model3D and an optional second one with a texture, a
 * transform array, an RGBA colour and frame-range fields. The transform is either supplied by the
 * caller or allocated as 16 floats and filled from position, scale and rotation through
 * MatrixUtils. Per-shader extra values live in a map created on the first setExtra. toString
 * builds its description once and caches it.
 */
package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SceneNode {
    /**
     * Stays null until the first setExtra, so nodes without extras never allocate a map.
     */
    private HashMap<ShaderType, Object> extras;
    public float progress;
    public int endFrame;
    public ArrayList<float[]> frameMatrices;
    public int startFrame;
    public float[] transform;
    public float[] color;
    public TextureManager.Texture texture;
    public Model3D secondModel;
    public Model3D model;
    public String cachedText;

    /**
     * Allocates its own matrix, then fills it from position, scale and rotation.
     */
    public SceneNode(Model3D model3d, int startFrame, TextureManager.Texture texture, float x, float y, float z, float scaleX, float scaleY, float scaleZ, float rotX, float rotY, float rotZ) {
        // Delegating first makes the transform array exist before setTransform writes into it.
        this(model3d, startFrame, texture, new float[16]);
        setTransform(x, y, z, scaleX, scaleY, scaleZ, rotX, rotY, rotZ);
    }

    public SceneNode(Model3D model3d, int startFrame, TextureManager.Texture texture, float[] transform) {
        this.model = model3d;
        this.startFrame = startFrame;
        this.texture = texture;
        // The caller's array is kept by reference, so later writes to it affect this node and
        // setTransform writes back into it.
        this.transform = transform;
        // Copies WHITE so that tinting this node leaves the shared constant untouched.
        this.color = Arrays.copyOf(RenderConstants.WHITE, 4);
    }

    public Object getExtra(ShaderType shaderType) {
        if (extras != null) {
            // Returns null both when no extras exist and when the shader type has no entry.
            return extras.get(shaderType);
        }
        return null;
    }

    public void setExtra(ShaderType shaderType, Object value) {
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
        // A second value for the same shader type replaces the first.
        this.extras.put(shaderType, value);
    }

    public void setTransform(float x, float y, float z, float scaleX, float scaleY, float scaleZ, float rotX, float rotY, float rotZ) {
        // Parameters arrive as position, scale, rotation; MatrixUtils.transform takes position,
        // rotation, scale.
        MatrixUtils.transform(this.transform, x, y, z, rotX, rotY, rotZ, scaleX, scaleY, scaleZ);
    }

    @Override
    public String toString() {
        // Built on the first call only; later edits to frames, progress, models, texture or colour
        // do not show in the cached text.
        if (this.cachedText == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Node:");
            sb.append("\n");
            sb.append("frame0");
            sb.append("=");
            sb.append(this.startFrame);
            sb.append("\n");
            sb.append("frame1");
            sb.append("=");
            sb.append(this.endFrame);
            sb.append("\n");
            sb.append("progressFrom_0_to_1");
            sb.append("=");
            sb.append(this.progress);
            sb.append("\n");
            sb.append("model3D_0");
            sb.append("=");
            if (this.model != null) {
                // A null model prints as null; otherwise describe supplies its folder and file
                // name.
                sb.append(this.model.describe());
            } else {
                sb.append(this.model);
            }
            sb.append("\n");
            sb.append("model3d_1");
            sb.append("=");
            if (this.secondModel != null) {
                sb.append(this.secondModel.describe());
            } else {
                sb.append(this.secondModel);
            }
            sb.append("\n");
            sb.append("texture");
            sb.append("=");
            sb.append(this.texture);
            sb.append("\n");
            sb.append("color");
            sb.append("=");
            // color must have at least four entries here or toString throws.
            sb.append(this.color[0]);
            sb.append(",");
            sb.append(this.color[1]);
            sb.append(",");
            sb.append(this.color[2]);
            sb.append(",");
            sb.append(this.color[3]);
            this.cachedText = sb.toString();
            return this.cachedText;
        }
        return this.cachedText;
    }
}
