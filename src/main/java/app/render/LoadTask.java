package app.render;

/**
 * The loader thread: loads the queued models one by one, moving each to finished once its meshes
 * are built, and clears loader.loaderThread when the queue is empty. progress is the share of the
 * models queued since the queue was last empty that are loaded.
 */
class LoadTask implements Runnable {
    final MeshLoader loader;

    LoadTask(MeshLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        while (true) {
            Model3D model;
            synchronized (loader) {
                if (loader.queued.isEmpty()) {
                    // The next batch counts its progress from 0 again.
                    loader.pendingCount = 0;
                    loader.loaderThread = null;
                    return;
                }
                model = loader.queued.get(0);
            }
            try {
                model.loadFrames(loader);
            } catch (Throwable t) {
                Log2.error(t);
            }
            // Removed only now, so the loader does not look idle while the model loads.
            synchronized (loader) {
                loader.queued.remove(model);
                loader.finished.add(model);
                loader.progress = 1f - loader.queued.size() / (float) loader.pendingCount;
            }
        }
    }
}
