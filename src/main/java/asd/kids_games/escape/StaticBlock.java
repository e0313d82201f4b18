/*
 * Fixed scene nodes that can be tapped but are not puzzle items. Each one adds itself to
 * world.items, uses its own identity transform and a ModelBounds model, and always reports
 * isUnsolved() as true. isTouching() uses the same screen-plane box test as BaseRoom, and also
 * rejects blocks behind the camera. The class is abstract and leaves handleTap() to subclasses.
 */
package asd.kids_games.escape;

import android.opengl.Matrix;

import app.render.GameApp;
import app.render.SceneNode;
import app.render.ShaderProgram;
import app.render.TextureManager;
import app.render.Vec3;

abstract class StaticBlock extends SceneNode implements Interactable {
    /**
     * These multiply the projected half-extents on the screen's horizontal and vertical axes.
     */
    float[] tolerance = {1, 1};
    final RoomScene world;

    StaticBlock(RoomScene world_, String name, int textureId) {
        // init() has already run inside the other constructor before this texture is set.
        this(world_, name, null);
        this.texture = loadTexture(textureId);
    }

    StaticBlock(RoomScene world_, String name, TextureManager.Texture texture) {
        // Each block gets its own transform array instead of the world's shared matrix.
        super(new ModelBounds("rooms", name, 0), 0, texture, new float[16]);

        world = world_;

        // The identity transform draws the block at its model coordinates.
        Matrix.setIdentityM(transform, 0);

        // GameScreen.onClick tries world.items before any overlay or group.
        world_.items.add(this);
        this.frameMatrices = world_.game.boxes;
        init();
    }

    @Override
    public boolean isUnsolved() {
        return true;
    }

    @Override
    public boolean isTouching(Vec3 pos, Vec3 vec) {
        if (((ModelBounds) model).points.isEmpty()) {
            return false;
        }
        Vec3 newPoint = ((ModelBounds) model).positionAt(startFrame, endFrame, progress, pos);
        float d = newPoint.length();

        vec = new Vec3(vec);
        vec.scale(d);
        vec.subtract(newPoint);
        // a is the unit direction to the block, and it is only used for the check behind the
        // camera.
        Vec3 a = new Vec3(newPoint);
        a.normalize();
        Vec3 s = GameApp.getMainGame().getGameView().renderer.up.cross(GameApp.getMainGame().getGameView().renderer.forward);
        Vec3 t = GameApp.getMainGame().getGameView().renderer.forward.cross(s);

        // ignore blocks behind the camera
        double angle = GameApp.getMainGame().getGameView().renderer.forward.angleTo(a);
        // An angle over 90° from the forward vector means the block lies behind the camera.
        if (angle > Math.PI / 2) {
            return false;
        }

        float u = Math.abs(vec.dot(s));
        float v = Math.abs(vec.dot(t));

        // Sizes are interpolated between startFrame and endFrame exactly as in
        // BaseRoom.isTouching().
        float xsize = ((ModelBounds) model).sizes.get(startFrame)[0] + (((ModelBounds) model).sizes.get(Math.min(((ModelBounds) model).sizes.size() - 1, endFrame))[0] - ((ModelBounds) model).sizes.get(startFrame)[0]) * progress;
        float ysize = ((ModelBounds) model).sizes.get(startFrame)[1] + (((ModelBounds) model).sizes.get(Math.min(((ModelBounds) model).sizes.size() - 1, endFrame))[1] - ((ModelBounds) model).sizes.get(startFrame)[1]) * progress;
        float zsize = ((ModelBounds) model).sizes.get(startFrame)[2] + (((ModelBounds) model).sizes.get(Math.min(((ModelBounds) model).sizes.size() - 1, endFrame))[2] - ((ModelBounds) model).sizes.get(startFrame)[2]) * progress;


        Vec3 xd = new Vec3(new float[]{xsize / 2, 0, 0});
        Vec3 yd = new Vec3(new float[]{0, ysize / 2, 0});
        Vec3 zd = new Vec3(new float[]{0, 0, zsize / 2});

        float uMax = Math.abs(xd.dot(s)) + Math.abs(yd.dot(s)) + Math.abs(zd.dot(s));
        float vMax = Math.abs(xd.dot(t)) + Math.abs(yd.dot(t)) + Math.abs(zd.dot(t));

        // Both miss offsets must fall inside the half-extents scaled by tolerance.
        return (u < uMax * tolerance[0] && v < vMax * tolerance[1]);
    }

    void accept(ShaderProgram renderer) {
        renderer.drawRenderable(this);
    }

    void init() {

    }

    TextureManager.Texture loadTexture(int textureId) {
        return TextureManager.createTexture(textureId);
    }
}
