package asd.kids_games.escape;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.render.GameApp;
import app.render.Vec3;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the room as a player does, through GameDriver: drags to look at a point, taps on where
 * things show, inventory buttons, back, and drags over the dials.
 */
class RoomPlayer {
    final GameDriver game;

    RoomPlayer(GameDriver game) {
        this.game = game;
    }

    GameLevel.ChildrenRoom room() {
        return game.activity.level.room;
    }

    /** A drag within 0.1 s of the last one would start from that one's samples, so a player's drags are further apart. */
    void drag(float x0, float y0, float x1, float y1) {
        SystemClock.sleep(110);
        try {
            Thread.sleep(110);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        game.drag(x0, y0, x1, y1, 1);
    }

    /** Drags the view, one straight drag at a time, until the point shows at the screen's centre. */
    void lookAt(Vec3 point) {
        for (int i = 0; i < 20; i++) {
            float[] p = game.project(point);
            if (p != null && Math.abs(p[0] - 400) < 10 && Math.abs(p[1] - 240) < 10) {
                return;
            }
            Vec3 d = new Vec3(point);
            d.subtract(game.renderer.eye);
            d.normalize();
            // A drag turns the view against the finger by its length over the screen's size, in radians.
            double yaw = Math.atan2(d.x(), d.y()) - room().angleX;
            yaw = Math.atan2(Math.sin(yaw), Math.cos(yaw));
            double pitch = -Math.asin(d.z()) - room().angleY;
            float dx = (float) Math.max(-380, Math.min(380, -yaw * GameDriver.WIDTH));
            float dy = (float) Math.max(-220, Math.min(220, -pitch * GameDriver.HEIGHT));
            if (Math.abs(dx) < 13 && Math.abs(dy) < 13) {
                dx = dx < 0 ? -13 : 13;
            }
            drag(400 - dx / 2, 240 - dy / 2, 400 + dx / 2, 240 + dy / 2);
        }
        throw new AssertionError("cannot look at " + point);
    }

    /** Taps where the point shows now. */
    void tapAt(Vec3 point) {
        float[] p = game.project(point);
        if (p == null || p[0] < 0 || p[0] > GameDriver.WIDTH || p[1] < 0 || p[1] > GameDriver.HEIGHT) {
            throw new AssertionError(point + " is not on the screen");
        }
        game.tap(p[0], p[1]);
    }

    /** Steps out (back key) and into zones until the zone is open; a null zone is the room view. */
    void go(Zone zone) {
        ArrayList<Zone> path = new ArrayList<>();
        for (Zone z = zone; z != null; z = z.parent) {
            path.add(0, z);
        }
        while (room().overlay != null && !path.contains(room().overlay)) {
            back();
        }
        for (int i = room().overlay == null ? 0 : path.indexOf(room().overlay) + 1; i < path.size(); i++) {
            if (room().overlay == null) {
                lookAt(path.get(i).center);
            }
            tapAt(path.get(i).center);
            // The camera closes 5% of the way to the zone's viewpoint a frame.
            game.frames(100);
        }
    }

    Vec3 centre(BaseRoom item) {
        return item.modelBounds.interpolatePoint(item.startFrame, item.endFrame, item.progress);
    }

    /** Taps the item where it shows, looking at it first from the room view. */
    void tap(BaseRoom item) {
        if (room().overlay == null) {
            lookAt(centre(item));
        }
        tapAt(centre(item));
    }

    /** Taps the inventory button of a carried item. */
    void select(BaseRoom item) {
        LevelButton button = button(item);
        if (button == null) {
            throw new AssertionError("no inventory button for " + item.key);
        }
        game.tap(button);
    }

    LevelButton button(BaseRoom item) {
        for (LevelButton b : ((GameScreen) game.screen()).levelButtons) {
            if (b.room == item) {
                return b;
            }
        }
        return null;
    }

    /** The digit a dial shows. */
    static int digit(BaseRoom dial) {
        return (Math.round(dial.progress * 10) % 10 + 10) % 10;
    }

    /** Short vertical drags over the dial until it shows the digit: a drag of 3 screen heights turns it one round. */
    void turn(BaseRoom dial, int digit) {
        for (int i = 0; i < 30 && digit(dial) != digit; i++) {
            float[] p = game.project(centre(dial));
            float turn = ((digit - digit(dial) + 15) % 10 - 5) / 10f;
            float dy = Math.max(-72, Math.min(72, -turn * GameDriver.HEIGHT * 3));
            if (Math.abs(dy) < 13) {
                dy = dy < 0 ? -13 : 13;
            }
            drag(p[0], p[1] - dy / 2, p[0], p[1] + dy / 2);
        }
        if (digit(dial) != digit) {
            throw new AssertionError("the dial does not turn to " + digit);
        }
    }

    void back() {
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(100);
    }

    static ShadowSoundPool sounds() {
        try {
            Field field = app.render.SoundPlayer.class.getDeclaredField("soundPool");
            field.setAccessible(true);
            return shadowOf((SoundPool) field.get(GameApp.getMainGame().getSoundPlayer()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
