package asd.kids_games.escape;

import java.util.ArrayList;

import app.render.CameraView;
import app.render.RenderPass;
import app.render.TextureManager;
import app.render.Vec3;

/**
 * A CameraView that only keeps its host item. All other arguments go to CameraView unchanged.
 */
@SuppressWarnings("FieldCanBeLocal")
class GameCamera extends CameraView {
    final BaseRoom host;

    GameCamera(BaseRoom host_, TextureManager textureMan, final ArrayList layers, RenderPass renderPass, float[] backgroundColor, Vec3 eye, Vec3 lookDir, int width, int height, final int magFilter, final int minFilter) {
        super(textureMan, layers, renderPass, backgroundColor, eye, lookDir, width, height, magFilter, minFilter);
        this.host = host_;
    }
}
