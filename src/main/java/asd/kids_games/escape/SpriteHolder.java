/*
 * Passes every camera view setting unchanged to the CameraView constructor and stores the given
 * Model3D in spriteOwner. textures must be non-null, because Objects.requireNonNull throws a
 * NullPointerException before the base constructor runs.
 */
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
                 RenderPass renderPass, float[] backgroundColor, Vec3 eye, Vec3 forward, int widthPx,
                 int heightPx, int magFilter, int minFilter) {
        super(Objects.requireNonNull(textures), pendingUpdates, renderPass, backgroundColor, eye, forward, widthPx, heightPx, magFilter, minFilter);
        this.spriteOwner = owner;
    }

    final Model3D spriteOwner;
}
