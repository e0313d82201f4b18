package app.render;

import java.util.ArrayList;

/**
 * A model's tables: vertex containers (type 0 positions, 1 normals, 2 texture coordinates) and
 * triangle records of nine shorts. Model classes subclass it and fill the lists in createArrays().
 */
public class ModelLoader {
    public final ArrayList<VertexContainer> containers = new ArrayList<>();
    public final ArrayList<TrianglesContainer> trianglesContainers = new ArrayList<>();
    /** Positions are divided by this, and texture coordinates by textureScale. */
    public float containersScale = 1f;
    public float textureScale = 1f;

    public void createArrays() {
    }

    /**
     * Creates the model class folder.name under the app package's Models, for example
     * Models.rooms.okno_0, and fills its tables. Returns null when there is no such class.
     */
    public static ModelLoader load(String folder, String name) {
        Class<?> modelClass;
        try {
            modelClass = Class.forName(GameApp.getMainGame().getAppPackage() + ".Models." + folder + "." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            ModelLoader loader = (ModelLoader) modelClass.getConstructor().newInstance();
            loader.createArrays();
            return loader;
        } catch (Exception e) {
            Log2.error(e);
            return null;
        }
    }

    public class VertexContainer {
        public int type;
        public short[] val;
    }

    public class TrianglesContainer {
        public short[] val;
    }
}
