package app.render;

/**
 * The one-time start-up work, posted on the first resume and run on the frame thread: sums the
 * stored stars and starts the rates exchange with the game's servers.
 */
class ParallelInitTask implements Runnable {
    final GameActivity owner;

    ParallelInitTask(GameActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sumStars();
        owner.networkClient.start();
    }
}
