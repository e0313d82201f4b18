package asd.kids_games.escape;

import app.render.CameraView;
import app.render.Model3D;
import app.render.RenderPass;
import app.render.TextureManager;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A CameraView that also keeps the Model3D it was created for.
 */
class SpriteHolder extends CameraView {

    SpriteHolder(Model3D owner, TextureManager textures, ArrayList pendingUpdates,
                 RenderPass renderer, float[] color, Vec3 eye, Vec3 forward, int widthPx,
                 int heightPx, int alphaMask, int drawMode) {
        // textures must not be null. requireNonNull throws before the superclass constructor runs.
        super(Objects.requireNonNull(textures), pendingUpdates, renderer, color, eye, forward, widthPx, heightPx, alphaMask, drawMode);
        this.spriteOwner = owner;
    }

    final Model3D spriteOwner;
}
