/*
 * Drives the game loop on its own thread at priority 9, calling updateFrame and then sleeping for
 * whatever is left of a 30 ms frame. The loop stops when the thread is interrupted or when the
 * game's timerThread field points at another thread. An Exception or Error from updateFrame is
 * logged and the loop goes on; any other Throwable in the loop body is also logged without
 * stopping the loop.
 */
package app.render;

import java.util.concurrent.TimeUnit;

/**
 * Runs updateFrame about every 30 ms until interrupted or until it is no longer the game's
 * timerThread.
 */
class GameTimerThread extends Thread {
    private final String threadTag = "gameControl/MyTimerThread";

    GameTimerThread() {
        this.setName(this.threadTag);
        this.setPriority(9);
    }

    @Override
    public void run() {
        long lastFrameTime = System.currentTimeMillis();
        Log2.debug("MyTimer", "started");

        while (true) {
            // This check catches an interrupt that arrives between sleeps; an interrupt that
            // arrives during a sleep exits through the InterruptedException handler instead.
            if (this.isInterrupted()) {
                super.run();
                Log2.debug("MyTimer", "end");
                return;
            }

            try {
                // The gap since the previous frame start covers both the update and the sleep, so
                // a value above 60 ms means the loop ran at less than half its intended rate.
                if (System.currentTimeMillis() - lastFrameTime > 60L) {
                    Log2.info("TIME", "step time=" + (System.currentTimeMillis() - lastFrameTime));
                }

                lastFrameTime = System.currentTimeMillis();
                // Exits once another thread owns timerThread, so only one timer updates the game.
                if (GameApp.getMainGame().timerThread != this) {
                    break;
                }

                try {
                    GameApp.getMainGame().updateFrame();
                } catch (Exception | Error e) {
                    GameApp.getMainGame().getErrorHandler().logExceptionIn(e, this.threadTag);
                }

                int frameDelay = (int) (System.currentTimeMillis() - lastFrameTime);
                // With an update that took 12 ms, the delay is 18 ms; an update longer than 30 ms
                // gives a delay of zero or less, and TimeUnit.sleep then returns at once.
                int delay = Math.min(30 - frameDelay, 30);

                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {
                Log2.error(e);
                return;
            } catch (Throwable t) {
                GameApp.getMainGame().getErrorHandler().logException(t);
            }
        }
    }
}
