/*
 * A room item whose model sinks once solved. Each update rebuilds its transform matrix as a
 * downward y translation. The translation grows while the item is solved and returns to identity
 * otherwise, then the base item update runs. Solving plays a quiet click.
 */
package asd.kids_games.escape;

import android.opengl.Matrix;

import app.render.GameApp;

class BobbingItem extends BaseRoom {
    float offsetY = 0;
    float[] matrix;
    final GameLevel.ChildrenRoom room;

    BobbingItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.room = owner;
    }

    @Override
    void update() {
        // The matrix is created on the first update and shared as transform, so later writes to
        // it move the model.
        if (matrix == null) {
            matrix = new float[16];
            Matrix.setIdentityM(matrix, 0);
            transform = matrix;
        }
        if (isSolved()) {
            // The offset grows by 3 units per update up to a cap of 30, so the model reaches its
            // lowest point after ten updates. Unsolving snaps it back at once.
            this.offsetY = Math.min(30, this.offsetY + 3);
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, 0, -offsetY, 0);
        } else {
            this.offsetY = 0;
            Matrix.setIdentityM(matrix, 0);
        }
        super.update();
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame())
                .clickSound, 0.05f, 5);
    }
}
