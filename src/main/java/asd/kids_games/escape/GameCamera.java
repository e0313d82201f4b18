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

    GameCamera(BaseRoom host_, TextureManager textureMan, final ArrayList listeners, RenderPass renderPass, float[] projectionMatr, Vec3 position, Vec3 rotation, int width, int height, final int zFar, final int zNear) {
        super(textureMan, listeners, renderPass, projectionMatr, position, rotation, width, height, zFar, zNear);
        this.host = host_;
    }
}
