package app.render;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Posted tasks run on the frame thread when process is called; submitted tasks run off the frame
 * thread, each on a pooled worker thread, so they do not wait for each other.
 */
public class TaskQueue {
    private final ConcurrentLinkedQueue<Runnable> posted = new ConcurrentLinkedQueue<>();
    private final ExecutorService worker = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskQueue");
            thread.setDaemon(true);
            return thread;
        }
    });

    public void post(Runnable task) {
        posted.add(task);
    }

    /**
     * Runs the posted tasks, including those posted meanwhile. A failing task is logged and the
     * others still run.
     */
    public void process() {
        Runnable task;
        while ((task = posted.poll()) != null) {
            try {
                task.run();
            } catch (Throwable t) {
                GameApp.getMainGame().getErrorHandler().logException(t);
            }
        }
    }

    public <T> Future<T> submit(Callable<T> task) {
        return worker.submit(task);
    }

    public void shutdown() {
        posted.clear();
        worker.shutdownNow();
    }
}
