package app.render;

/**
 * The default handler for uncaught exceptions: logs the exception through the game's ErrorLogger,
 * then hands it on to the handler that was the default before.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    final GameActivity owner;
    private final Thread.UncaughtExceptionHandler previous;

    CrashHandler(GameActivity owner) {
        this.owner = owner;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A new activity installs a new handler; it skips the old one so nothing is logged twice.
        previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        try {
            owner.getErrorHandler().logExceptionIn(exception, thread.getName());
            owner.getErrorHandler().flush();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, exception);
        }
    }
}
