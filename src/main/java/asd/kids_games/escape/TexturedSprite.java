package asd.kids_games.escape;

import app.render.CameraView;
import app.render.RenderPass;
import app.render.TextureManager;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.Objects;

/**
 * CameraView that keeps its DresserLampItem. A null texture manager throws NullPointerException
 * while the arguments to super are evaluated.
 */
class TexturedSprite extends CameraView {
    final DresserLampItem lampItem;

    TexturedSprite(DresserLampItem lampItem, TextureManager textureManager, ArrayList arrayList, RenderPass viewport, float[] rotations, Vec3 vec3, Vec3 zone, int i, int i2, int i3, int i4) {
        super(Objects.requireNonNull(textureManager), arrayList, viewport, rotations, vec3, zone, i, i2, i3, i4);
        this.lampItem = lampItem;
    }
}
