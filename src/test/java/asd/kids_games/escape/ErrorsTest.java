/*
 * Checks that an exception thrown while drawing a frame, handling a tap, running a posted task or
 * on a plain thread is logged under the "mylog" tag and that the game keeps going. A FaultyButton
 * on the game screen supplies the frame and tap faults, while the frame counter and a second task
 * show that work carries on after each fault.
 */
package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicBoolean;

import app.render.Widget;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    /** Whether ErrorLogger has logged the exception with this message. */
    static boolean logged(String message) {
        // ShadowLog holds every entry for the tag, and a substring match on the class name plus
        // message picks out one fault's log line.
        return ShadowLog.getLogsForTag("mylog").stream()
                .anyMatch(log -> log.msg.contains("IllegalStateException: " + message));
    }

    /** A button in the middle of the game screen that fails once when drawn and whenever tapped. */
    static class FaultyButton extends Widget {
        boolean drawn;

        FaultyButton(GameScreen screen) {
            super(screen.view.display, null);
            // Widget positions and sizes are screen fractions, so 0.5 maps to pixel (400, 240) on
            // the 800 by 480 surface, where the pixel tap below lands.
            x = y = 0.5f;
            width = height = 0.1f;
        }

        @Override
        public void onClick() {
            throw new IllegalStateException("tap");
        }

        @Override
        public void draw() {
            // Throwing only on the first draw lets later frames draw normally, so the frame
            // counter can be seen to advance.
            if (!drawn) {
                drawn = true;
                throw new IllegalStateException("frame");
            }
        }
    }

    @Test
    public void faultsInFramesTouchesTasksAndThreadsAreLoggedAndTheGameGoesOn() throws Exception {
        game = new GameDriver();
        game.startRoom();
        GameScreen screen = (GameScreen) game.screen();
        screen.buttons.add(new FaultyButton(screen));
        int frame = game.activity.level.room.frameIndex;
        game.frames(2);
        assertTrue(logged("frame"));
        // The counter must still move by at least two across two frames, even though one draw
        // threw.
        assertTrue(game.activity.level.room.frameIndex >= frame + 2);
        game.tap(400, 240);
        assertTrue(logged("tap"));

        AtomicBoolean next = new AtomicBoolean();
        game.activity.postTask(() -> {
            throw new IllegalStateException("task");
        });
        // This task is queued after the failing one; its flag being set within 100 frames shows
        // the queue runs on past a thrown exception.
        game.activity.postTask(() -> next.set(true));
        assertTrue(game.until(next::get, 100));
        assertTrue(logged("task"));

        Thread thread = new Thread(() -> {
            throw new IllegalStateException("thread");
        });
        thread.start();
        // The uncaught-exception handler runs on the dying thread, so join returns only after it
        // has logged.
        thread.join();
        assertTrue(logged("thread"));
    }
}
