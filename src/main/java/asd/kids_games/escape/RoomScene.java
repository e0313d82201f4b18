/*
 * The base scene for escape rooms. It owns the item collections, the camera animation and the help
 * arrow model, and leaves the choice of shader program to subclasses through createRenderer. Each
 * processPending pass draws the sprite list unlit, updates the scale pulse, calls update() on
 * every keyed item and then hands each static block the lit renderer. updateNodes eases the eye
 * toward the camera point or the open overlay and steers the view direction. onSceneChanged clears
 * item state when a new level starts.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.GameRenderer;
import app.render.LevelState;
import app.render.Log2;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.SceneRenderer;
import app.render.ShaderProgram;
import app.render.TextureManager;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.HashMap;

abstract class RoomScene extends SceneRenderer {

    float fade;
    Model3D arrowModel;
    ShaderProgram arrowMaterial;
    float angleX = 0f, angleY = 0f;
    Vec3 camera;
    float scale;
    float targetScale;
    Integer hideStartTime;
    Integer fadeStartTime;
    float zoom;
    SceneNode arrowNode;
    TextureManager.Texture[] roomTextures;
    Model3D[] roomSprites;
    BaseRoom currentLevel;
    /**
     * A non-null overlay makes updateNodes zoom toward that zone; null means the free room view.
     */
    Zone overlay;
    final GameLevel game;
    ArrayList<StaticBlock> items;
    ArrayList<Interactable> itemGroups;
    /**
     * Every keyed item gets update() each frame and is reset on a scene change.
     */
    HashMap<Enum, BaseRoom> itemsByKey;
    ArrayList<BaseRoom> activeItems;
    ArrayList<SceneNode> sprites;

    RoomScene(GameLevel game, GameRenderer renderer) {
        super(renderer);
        this.items = new ArrayList<>();
        this.itemGroups = new ArrayList<>();
        this.itemsByKey = new HashMap<>();
        this.activeItems = new ArrayList<>();
        this.sprites = new ArrayList<>();
        this.zoom = 1f;
        // The resting eye target, 150 units along z from the origin.
        this.camera = new Vec3(0, 0, 150);
        this.arrowModel = new Model3D("rooms", "help_0");
        this.game = game;
        renderer.zoomFactor = 4f;
        renderer.frustumScale = 4f;
        this.fade = 0f;
        // processPending casts scene to LevelState, so the current scene must be one.
        scene = GameApp.getMainGame().getCurrentScene();
        arrowNode = new SceneNode(arrowModel, 0,
                TextureManager.createTexture(R.drawable.back), new float[16]);
        arrowModel.scaleToFit = true;

        arrowMaterial = new ShaderProgram(false);
        arrowMaterial.setViewProjection();
        arrowMaterial.initColor();
        arrowMaterial.addAmbilightGradient(new float[]{0, -2000, 2000},
                new float[]{1.5f, 0.5f});
    }

    @Override
    public void createLine(int i) {

    }

    @Override
    public void beforeDraw() {

    }

    @Override
    public void afterDraw() {

    }

    @Override
    public void processPending(ArrayList<Object[]> pendingUpdates) {
        super.processPending(pendingUpdates);
        // Sprites go through the unlit, plain program before any item updates this frame.
        ShaderProgram renderer = createRenderer(false, false);

        for (SceneNode node : sprites) renderer.drawRenderable(node);

        // Once the scene is ready, fade falls from 1 to 0 over 600 frames and the pulse in scale
        // dies out, so scale settles at 1.1. For example, 300 frames on, fade is 0.5 and scale is
        // 1.05 + 0.15·sin(frame/10).
        if (hideStartTime != null) {
            fade = Math.max(0, 1 - (frameIndex - hideStartTime) / 600f);
            scale = targetScale = (float) (1.1f - 0.1f * fade + Math.sin(frameIndex / 10f) * 0.3f * fade);
            // fade itself is cleared here, so only a set fadeStartTime leaves it above 0. The
            // value computed above only shaped the scale.
            fade = 0f;
            if (fadeStartTime != null) {
                fade = Math.max(0, 1 - (frameIndex - fadeStartTime) / 600f);
                // A second, stronger pulse (amplitude 0.6) overrides scale while it runs, but
                // targetScale keeps the value from the first formula.
                scale = (float) (1.1f - 0.1f * fade + Math.sin(frameIndex / 10f) * 0.6f * fade);
                if (fade < 0) fadeStartTime = null;
            }
        } else {
            if (((LevelState) scene).isReady()) {
                // Records the frame when the scene was ready. It is set only while hideStartTime is
                // null.
                hideStartTime = frameIndex;
            }
        }

        // Items update after the scale step and before the static blocks are drawn.
        for (BaseRoom value : itemsByKey.values()) value.update();
        renderer = createRenderer(true, false);
        // Static blocks get the lit, non-subtexture program.
        for (StaticBlock item : items) item.accept(renderer);
    }

    @Override
    public void onSceneChanged() {
        // Each item's done flag is cleared before reset(), so reset runs on an unsolved item.
        for (BaseRoom item : itemsByKey.values()) {
            item.done = false;
            item.reset();
        }
        // The view returns to free look, with no active items and no running fade.
        this.currentLevel = null;
        this.activeItems.clear();
        this.overlay = null;
        this.fadeStartTime = null;
        Log2.error("newLevelCreated", "newLevelCreated");
    }

    @Override
    public void unloadLine(int line) {

    }

    @Override
    public void updateNodes() {
        GameRenderer renderer = this.renderer;
        renderer.nearPlane = 500;
        renderer.farPlane = 500;
        Vec3 direction;
        if (this.overlay == null) {
            // Without an overlay, the eye moves 5% of the remaining gap toward camera each frame.
            // For example, an eye at z 250 moves to 245 toward camera z 150.
            Vec3 step = new Vec3(this.camera);
            step.subtract(renderer.eye);
            step.scale(0.05f);
            renderer.eye.add(step);
            // zoom climbs back to 1 in steps of 0.05.
            this.zoom = Math.min(1.0f, this.zoom + 0.05f);
            // The target direction is +y tilted by angleY about x, then turned by angleX about z.
            // Subtracting forward gives the correction, which is scaled by zoom and added to
            // forward.
            direction = new Vec3(0.0f, 1.0f, 0.0f);
            direction.rotate(this.angleY, 1, 0, 0);
            direction.rotate(this.angleX, 0, 0, 1);
            direction.normalize();
            direction.subtract(renderer.forward);
        } else {
            // With an overlay, the eye eases toward the overlay's direction vector used as a
            // position, and zoom shrinks to no less than 0.1. forward is nudged along the unit
            // vector from the eye to the overlay centre.
            Vec3 step = new Vec3(this.overlay.direction);
            step.subtract(renderer.eye);
            step.scale(0.05f);
            renderer.eye.add(step);
            this.zoom = Math.max(0.1f, this.zoom - 0.05f);
            direction = new Vec3(this.overlay.center);
            direction.subtract(renderer.eye);
            direction.normalize();
        }
        direction.scale(this.zoom);
        renderer.forward.add(direction);
        // Up is reset to +z every frame.
        renderer.up.set(0.0f, 0.0f, 1.0f);
    }

    /**
     * light and subtexturable select which program a subclass returns. processPending asks for
     * (false, false) and (true, false).
     */
    abstract ShaderProgram createRenderer(boolean light, boolean subtexturable);

    // Replaces every character except the one at index i with '*'
    String maskText(String str, int i) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < str.length(); i2++) sb.append("*");
        String stars = sb.toString();
        // Requires 0 ≤ i < str.length(), or substring throws. For example, maskText("abcd", 1)
        // builds "****" and returns "*" + "b" + "**" = "*b**".
        return sb.substring(0, i) + str.substring(i, i + 1) + stars.substring(i + 1, str.length());
    }
}
