/*
 * Model made of one or more mesh frames, loaded by name from a folder or built from a ModelLoader
 * passed in directly. The named constructors only queue the model with a MeshLoader. The source
 * constructor builds its arrays and mesh at once and adds itself to the loader's finished list
 * under the loader's lock. loadFrames fills meshes once, optionally rescaling by containersScale,
 * and sets loaded to whether any mesh was made.
 */
package app.render;

import java.util.ArrayList;

public class Model3D {
    public boolean showBackFaces;
    private String cachedString;
    float textureScale = 1;
    public String fileName = "";
    /**
     * -1 selects a single file named fileName; 0 or more selects numbered frames
     * fileName+startIndex, fileName+startIndex+1, and so on.
     */
    public int startIndex;
    public boolean scaleToFit = false;
    public ArrayList<VertexBuffer> meshes = new ArrayList<>();
    public float preScale = 1.0f;
    public String folder = "";
    public boolean loaded;
    /**
     * Set only by the source constructor; loadFrames then uses it instead of loading a file by
     * name.
     */
    ModelLoader source;

    public Model3D(String folder, String fileName) {
        this.startIndex = -1;
        this.folder = folder;
        this.fileName = fileName;
        // The model registers with the running game's renderer loader, so the game view and its
        // renderer must already exist.
        GameApp.getMainGame().getGameView().renderer.meshLoader.queueLoad(this);
    }

    public Model3D(String folder, String fileName, int startIndex) {
        this.startIndex = startIndex;
        this.folder = folder;
        this.fileName = fileName;
        GameApp.getMainGame().getGameView().renderer.meshLoader.queueLoad(this);
    }

    public Model3D(MeshLoader meshLoader, String folder, String fileName, int startIndex) {
        this.startIndex = startIndex;
        this.folder = folder;
        this.fileName = fileName;
        meshLoader.queueLoad(this);
    }

    /**
     * Builds its single mesh at once from the given tables instead of a model class found by name.
     * The loader then only moves it into GPU buffers on the GL thread.
     */
    public Model3D(MeshLoader meshLoader, ModelLoader source) {
        this.startIndex = -1;
        this.source = source;
        // Arrays are created before loadFrames so the mesh can be built from this source right
        // away.
        source.createArrays();
        loadFrames(meshLoader);
        // Appends to the loader's finished list while holding the loader's own lock.
        synchronized (meshLoader) {
            meshLoader.finished.add(this);
        }
    }

    public void loadFrames(MeshLoader loader) {
        // When meshes are already built, a repeat call returns without rebuilding them.
        if (!this.meshes.isEmpty()) {
            return;
        }
        try {
            if (this.startIndex >= 0) {
                float maxV = 0.0f;
                ArrayList<ModelLoader> frames = new ArrayList<>();
                // Load numbered frames until the first missing one
                for (int i = this.startIndex; i < this.startIndex + 1000; i++) {
                    ModelLoader frame = ModelLoader.load(this.folder, this.fileName + i);
                    if (frame == null) {
                        break;
                    }
                    frames.add(frame);
                }
                if (this.scaleToFit) {
                    for (int i = 0; i < frames.size(); i++) {
                        // The smallest containersScale gives the largest value. Example: scales
                        // 100 and 300 give 300 and 100, and the maximum 300 turns preScale 1 into
                        // 1/300.
                        maxV = Math.max(maxV, 30000.0f / frames.get(i).containersScale);
                    }
                    this.preScale = this.preScale / maxV;
                }
                for (int i = 0; i < frames.size(); i++) {
                    MeshData meshData = new MeshData(frames.get(i), this.preScale);
                    this.meshes.add(MeshBuffers.create(meshData));
                }
            } else {
                ModelLoader frame = this.source != null ? this.source : ModelLoader.load(this.folder, this.fileName);
                if (frame != null) {
                    if (this.scaleToFit) {
                        // The same rescale for a single frame: a containersScale of 150 turns
                        // preScale 1 into 1/200.
                        this.preScale = this.preScale / (30000.0f / frame.containersScale);
                    }
                    MeshData meshData = new MeshData(frame, this.preScale);
                    this.meshes.add(MeshBuffers.create(meshData));
                }
            }
        } catch (Exception e) {
            // An exception keeps any frames built so far, and the log line is written only when
            // none were built.
            if (this.meshes.isEmpty()) {
                GameApp.getMainGame().getErrorHandler().logWithTag("Model3D", this.folder + " " + this.fileName + " " + this.startIndex + "  was loaded " + this.meshes.size() + " frames");
            }
        }
        this.loaded = !this.meshes.isEmpty();
    }

    public String describe() {
        StringBuilder sb = new StringBuilder(this.folder);
        sb.append(", ");
        sb.append(this.fileName);
        return sb.toString();
    }

    @Override
    public String toString() {
        // The text is built on the first call and then reused, so later changes to loaded,
        // preScale or other fields do not show in it.
        if (this.cachedString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Model3D  ");
            sb.append(this.folder);
            sb.append("  ");
            sb.append(this.fileName);
            sb.append("\n");
            sb.append("isLoaded");
            sb.append("=");
            sb.append(this.loaded);
            sb.append("\n");
            sb.append("showBackFaces");
            sb.append("=");
            sb.append(this.showBackFaces);
            sb.append("\n");
            sb.append("startIndex");
            sb.append("=");
            sb.append(this.startIndex);
            sb.append("\n");
            sb.append("preScale");
            sb.append("=");
            sb.append(this.preScale);
            sb.append("\n");
            sb.append("textureScale");
            sb.append("=");
            sb.append(this.textureScale);
            sb.append("\n");
            sb.append("Meshs:");
            this.cachedString = sb.toString();
            return this.cachedString;
        }
        return this.cachedString;
    }
}
