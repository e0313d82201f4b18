/*
 * Base class for puzzle items in a room scene. Each item is a scene node, and its constructor
 * links it into a tree of parent and child items, into a Zone if one is given, and into the
 * world's lookup by key. An item can be solved only after all its children are solved and while
 * its parent is still unsolved. handleTap() marks it done, takes its children out of
 * world.activeItems and calls onSolved(). update() tints the item by its state, draws a pulsing
 * hint arrow toward ready items while world.fade > 0, and then draws the item. isTouching()
 * projects the tap ray onto the screen plane and tests it against the item's interpolated box
 * size.
 */
package asd.kids_games.escape;

import java.util.ArrayList;

import app.render.GameApp;
import app.render.MatrixUtils;
import app.render.SceneNode;
import app.render.ShaderProgram;
import app.render.TextureManager;
import app.render.Vec3;

abstract class BaseRoom extends SceneNode implements Interactable {
    /**
     * This list is filled by each child's constructor, which adds itself to its parent's list.
     */
    ArrayList<BaseRoom> children = new ArrayList<BaseRoom>();
    BaseRoom parent;
    ModelBounds modelBounds;
    Enum key;
    boolean done;
    String hintKey;
    /**
     * These multiply the box's projected half-extents on the screen's horizontal and vertical
     * axes. Subclasses change them in setup().
     */
    float[] tolerance = {1, 1};
    final RoomScene world;

    BaseRoom(RoomScene world_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        // The other constructor runs setup() before this line assigns the texture, so setup() must
        // not rely on the texture.
        this(world_, key, parent, zone, name, null);
        this.texture = loadTexture(textureId);
    }

    BaseRoom(RoomScene world_, Enum key, BaseRoom parent, Zone zone, String name, TextureManager.Texture texture) {
        super(new ModelBounds("rooms", name, 0), 0, texture, world_.game.matrix);

        world = world_;
        this.key = key;
        this.parent = parent;

        if (parent != null) {
            parent.children.add(this);
        }

        // Only keyed items can be found through world.itemsByKey.
        if (key != null) {
            world.itemsByKey.put(key, this);
        }

        // An item with a zone is reached through that zone's members. An item with no zone but
        // with a key becomes a top-level group that GameScreen tries when no overlay is open. An
        // item with neither is not placed in either list.
        if (zone != null) {
            zone.members.add(this);
        } else {
            if (key != null) {
                world.itemGroups.add(this);
            }
        }

        // The cast holds because the super call above passes a new ModelBounds as the model.
        this.modelBounds = (ModelBounds) model;

        this.frameMatrices = world_.game.boxes;
        // Every item starts in the frame window 0→1.
        this.endFrame = 1;

        // setup() runs last in this constructor but before any subclass constructor body. Fields a
        // subclass assigns after super(...) are still unset when setup() runs.
        setup();
    }

    void setup() {

    }

    @Override
    public boolean isUnsolved() {
        // GameScreen uses it to skip items that are already solved.
        return !isSolved();
    }

    @Override
    public boolean isTouching(Vec3 pos, Vec3 vec) {
        if (modelBounds.points.isEmpty()) {
            return false;
        }

        // newPoint is treated as the vector from pos to the item at its current interpolated
        // frame, and d is its distance.
        Vec3 newPoint = modelBounds.positionAt(startFrame, endFrame, progress, pos);
        float d = newPoint.length();
        // The ray is copied so the caller's vector stays unchanged. It is stretched to the item's
        // distance, and subtracting newPoint leaves the offset by which it misses the item.
        vec = new Vec3(vec);
        vec.scale(d);
        vec.subtract(newPoint);
        // s and t are the screen's horizontal and vertical axes, built from the renderer's up and
        // forward vectors.
        Vec3 s = GameApp.getMainGame().getGameView().renderer.up.cross(GameApp.getMainGame().getGameView().renderer.forward);
        Vec3 t = GameApp.getMainGame().getGameView().renderer.forward.cross(s);

        float u = Math.abs(vec.dot(s));
        float v = Math.abs(vec.dot(t));

        // Each size is interpolated linearly from startFrame to endFrame, and endFrame is clamped
        // to the last entry. Example: width 2 at startFrame, 4 at endFrame, progress 0.5 gives 3.
        float xsize = modelBounds.sizes.get(startFrame)[0] + (modelBounds.sizes.get(Math.min(modelBounds.sizes.size() - 1, endFrame))[0] - modelBounds.sizes.get(startFrame)[0]) * progress;
        float ysize = modelBounds.sizes.get(startFrame)[1] + (modelBounds.sizes.get(Math.min(modelBounds.sizes.size() - 1, endFrame))[1] - modelBounds.sizes.get(startFrame)[1]) * progress;
        float zsize = modelBounds.sizes.get(startFrame)[2] + (modelBounds.sizes.get(Math.min(modelBounds.sizes.size() - 1, endFrame))[2] - modelBounds.sizes.get(startFrame)[2]) * progress;


        Vec3 xd = new Vec3(new float[]{xsize / 2, 0, 0});
        Vec3 yd = new Vec3(new float[]{0, ysize / 2, 0});
        Vec3 zd = new Vec3(new float[]{0, 0, zsize / 2});

        // The box's half-extent on each screen axis is the sum of the absolute projections of its
        // three half-axes.
        float uMax = Math.abs(xd.dot(s)) + Math.abs(yd.dot(s)) + Math.abs(zd.dot(s));
        float vMax = Math.abs(xd.dot(t)) + Math.abs(yd.dot(t)) + Math.abs(zd.dot(t));

        // The miss offset must fall inside the scaled half-extents on both axes. With tolerance[1]
        // = 5, a tap up to five times the vertical half-extent away still counts.
        return (u < uMax * tolerance[0] && v < vMax * tolerance[1]);
    }

    @Override
    public boolean handleTap() {
        if (!canSolve()) {
            return false;
        }
        setDone(true);
        for (BaseRoom child : children) {
            // Solved children leave activeItems, so their LevelButtons disappear at the next
            // GameScreen layout.
            world.activeItems.remove(child);
        }
        onSolved();
        return true;
    }

    public boolean canSolve() {
        // An item whose parent is already solved can no longer be solved.
        if (parent != null && parent.isSolved()) {
            return false;
        }
        for (BaseRoom child : children) {
            if (!child.isSolved()) {
                return false;
            }
            // A solved child that is still in activeItems blocks solving, unless it is the
            // currently selected world.currentLevel.
            if (world.activeItems.contains(child) && world.currentLevel != child) {
                return false;
            }
        }
        return true;
    }

    void update() {
        // A ready item is unsolved, has an unsolved or no parent, and has only solved children. It
        // is drawn at world.targetScale and gets the hint arrow.
        if (isReady()) {
            color[0] = color[1] = color[2] = world.targetScale;
            if (world.fade > 0) {
                // point the hint arrow from in front of the camera towards this item
                Vec3 center = modelBounds.interpolatePoint(startFrame, endFrame, progress);
                // The arrow starts one unit beyond the renderer's distance in front of the eye,
                // and norm points from there to the item's center.
                Vec3 posp = new Vec3(world.renderer.eye);
                Vec3 d = new Vec3(world.renderer.forward);
                d.scale(world.renderer.getDistance() + 1);
                posp.add(d);
                Vec3 norm = new Vec3(center);
                norm.subtract(posp);
                Vec3 normn = new Vec3(norm);
                normn.normalize();

                // These two angles turn the arrow's local z axis toward normn.
                float yaw = (float) Math.toDegrees(Math.atan2(Math.hypot(normn.x(), normn.y()), normn.z()));
                float pitch = (float) Math.toDegrees(Math.atan2(normn.x(), normn.y()));
                MatrixUtils.setIdentity(world.arrowNode.transform);
                MatrixUtils.translate(posp.x(), posp.y(), posp.z(), world.arrowNode.transform);
                MatrixUtils.rotate(-yaw, 0, -pitch, world.arrowNode.transform);
                MatrixUtils.scale(1, 1, 1, world.arrowNode.transform);
                // The pulse factor (0.4 + 0.4·sin(frameIndex/20))² runs from 0 to 0.64, so the
                // arrow slides out by up to 64% of the distance to the item. Example: sin = 1
                // gives 0.8² = 0.64.
                double scale = norm.length() * Math.pow(0.4f + 0.4f * (float) Math.sin(world.frameIndex / 20f), 2);
                MatrixUtils.translate(0, 0, (float) scale, world.arrowNode.transform);
                world.arrowMaterial.drawRenderable(world.arrowNode);
            }
        } else {
            // Items that are not ready are grey (0.7) once nothing is left to do on them
            // (isUnsolved() is false), and take scale while they still wait to be solved.
            if (!isUnsolved()) {
                color[0] = color[1] = color[2] = 0.7F;
            } else {
                color[0] = color[1] = color[2] = world.scale;
            }
        }
        // Models with more than one mesh ask the world for a different renderer.
        ShaderProgram renderer = world.createRenderer(model.meshes.size() > 1, false);
        accept(renderer);
    }

    /**
     * Subclasses can override this to change how the item is drawn with the chosen renderer.
     */
    void accept(ShaderProgram renderer) {
        renderer.drawRenderable(this);
    }

    /**
     * These are the same rules as canSolve(), plus "not yet solved" and without the activeItems
     * check.
     */
    boolean isReady() {
        if (isSolved()) {
            return false;
        }
        if (parent != null && parent.isSolved()) {
            return false;
        }
        for (BaseRoom child : children) {
            if (!child.isSolved()) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is the default solve sound. Subclasses that override onSolved() with an empty body play
     * nothing.
     */
    void onSolved() {
        final GameActivity activity = (GameActivity) GameApp.getMainGame();
        GameApp.getMainGame().getSoundPlayer().play(activity.solveSound, 0.2F, 5);
    }

    TextureManager.Texture getHintTexture() {
        // A null here gives the bound LevelButton no text texture.
        return null;
    }


    TextureManager.Texture loadTexture(int textureId) {
        return TextureManager.createTexture(textureId);
    }

    public boolean isSolved() {
        return done;
    }

    /**
     * Only the frame state is rewound. The done flag is left as it is.
     */
    void reset() {
        startFrame = 0;
        endFrame = 1;
        progress = 0;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
