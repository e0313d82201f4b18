/*
 * A Model3D that also works out an axis-aligned box for each animation frame by reading numbered
 * mesh files from startIndex upward. It stores each frame's minimum, maximum, size and centre. The
 * constructor queues the model with the mesh loader, and loadFrames fills the lists once.
 * positionAt and interpolatePoint then blend between frame centres. GameLevel calls splitBounds
 * directly to frame item cameras.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.MeshData;
import app.render.Model3D;
import app.render.MeshLoader;
import app.render.ModelLoader;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model whose per-frame bounds come from files fileName+startIndex, fileName+startIndex+1 and so on. points
 * holds each frame's box centre.
 */
class ModelBounds extends Model3D {
    ArrayList<float[]> mins;
    ArrayList<float[]> maxs;
    ArrayList<float[]> sizes;
    ArrayList<Vec3> points;

    public ModelBounds(String folder, String fileName, int startIndex) {
        super(folder, fileName, startIndex);
        // Created before queueLoad so loadFrames can find the list when it runs; mins, maxs and
        // sizes stay null until then.
        this.points = new ArrayList();
        this.startIndex = startIndex;
        this.folder = folder;
        this.fileName = fileName;
        GameApp.getMainGame().getGameView().renderer.meshLoader.queueLoad(this);
    }

    @Override
    public void loadFrames(MeshLoader assetManager) {
        super.loadFrames(assetManager);
        // Later loads return here. If no frame files were found, points stays empty and the bounds
        // are recomputed on each call.
        if (!this.points.isEmpty()) {
            return;
        }
        ArrayList<float[]>[] split = splitBounds();
        this.mins = split[0];
        this.maxs = split[1];
        this.sizes = split[2];
        ArrayList<float[]> arrayList = split[3];
        Iterator<float[]> it = arrayList.iterator();
        while (it.hasNext()) {
            this.points.add(new Vec3(it.next()));
        }
    }

    /**
     * A frame centre relative to pivot: a centre of (5,2,0) with pivot (1,2,0) gives (4,0,0).
     */
    public Vec3 positionAt(int startFrame, int endFrame, float progress, Vec3 pivot) {
        Vec3 pos = interpolatePoint(startFrame, endFrame, progress);
        pos.subtract(pivot);
        return pos;
    }

    /**
     * Blends linearly from points[startFrame] toward points[endFrame]. For example, (0,0,0) and
     * (10,0,0) at progress 0.25 give (2.5,0,0). With a single point, that point is returned
     * unchanged.
     */
    public Vec3 interpolatePoint(int startFrame, int endFrame, float progress) {
        // startFrame must be a valid index into points. endFrame is only read when there is more
        // than one point.
        Vec3 result = new Vec3(this.points.get(startFrame));
        if (this.points.size() > 1) {
            Vec3 next = new Vec3(this.points.get(endFrame));
            next.subtract(result);
            next.scale(progress);
            result.add(next);
        }
        return result;
    }

    ArrayList<float[]>[] splitBounds() {
        ArrayList<float[]> minList = new ArrayList<>();
        ArrayList<float[]> maxList = new ArrayList<>();
        ArrayList<float[]> sizeList = new ArrayList<>();
        ArrayList<float[]> centerList = new ArrayList<>();
        ArrayList<MeshData> meshes = new ArrayList<>();
        try {
            // Reads up to 1000 consecutive files and stops at the first one the loader returns as
            // null. A Throwable also ends the loop, keeping whatever frames were already read.
            for (int i = this.startIndex; i < this.startIndex + 1000; i++) {
                ModelLoader file = ModelLoader.load(this.folder, this.fileName + i);
                if (file == null) {
                    break;
                }
                // Positions are taken after preScale, so the boxes are in scaled units.
                meshes.add(new MeshData(file, preScale));
            }
        } catch (Throwable unused) {
        }

        for (MeshData mesh : meshes) {
            // Sentinels of ±1e6: a mesh with no positions keeps them, giving a negative size and a
            // centre of 0.
            float minX = 1000000.0f, minY = 1000000.0f, minZ = 1000000.0f;
            float maxX = -1000000.0f, maxY = -1000000.0f, maxZ = -1000000.0f;
            for (float[] vertex : mesh.positions) {
                minX = Math.min(minX, vertex[0]);
                minY = Math.min(minY, vertex[1]);
                minZ = Math.min(minZ, vertex[2]);
                maxX = Math.max(maxX, vertex[0]);
                maxY = Math.max(maxY, vertex[1]);
                maxZ = Math.max(maxZ, vertex[2]);
            }
            float[] min = { minX, minY, minZ };
            float[] max = { maxX, maxY, maxZ };
            float[] size = new float[3], center = new float[3];
            // For min (0,-2,4) and max (6,2,4), size is (6,4,0) and centre is (3,0,4).
            for (int i = 0; i < 3; i++) {
                size[i] = max[i] - min[i];
                center[i] = (max[i] + min[i]) / 2.0f;
            }
            minList.add(min);
            maxList.add(max);
            sizeList.add(size);
            centerList.add(center);
        }
        // The order is mins, maxs, sizes, centres; callers rely on these positions.
        return new ArrayList[] { minList, maxList, sizeList, centerList };
    }
}
