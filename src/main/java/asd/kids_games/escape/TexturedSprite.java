/*
 * A CameraView that also keeps the DresserLampItem it was made for, passing every other argument
 * to CameraView. A null textureManager throws NullPointerException before the superclass
 * constructor runs.
 */
package asd.kids_games.escape;

import app.render.CameraView;
import app.render.RenderPass;
import app.render.TextureManager;
import app.render.Vec3;

import java.util.ArrayList;
import java.util.Objects;

class TexturedSprite extends CameraView {
    final DresserLampItem lampItem;

    TexturedSprite(DresserLampItem lampItem, TextureManager textureManager, ArrayList layers, RenderPass renderPass, float[] backgroundColor, Vec3 eye, Vec3 lookDir, int width, int height, int magFilter, int minFilter) {
        super(Objects.requireNonNull(textureManager), layers, renderPass, backgroundColor, eye, lookDir, width, height, magFilter, minFilter);
        this.lampItem = lampItem;
    }
}
