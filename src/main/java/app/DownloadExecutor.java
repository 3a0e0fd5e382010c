package app;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Runs the backend service's file downloads off the main thread and keeps the files in its folder.
 */
public final class DownloadExecutor {
    public final ExecutorService executorService;
    final File directory;

    public DownloadExecutor(ExecutorService executorService, File directory) {
        this.executorService = executorService;
        this.directory = directory;
    }
}
