package ch.melrivel.walletapp.lib.commons.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library's dispatch queues: work handed to the main thread runs on the main looper, work handed
 * to the background runs on a worker thread; the library's modules take a fresh handler on the main
 * queue for their callbacks.
 */
public enum DispatchQueueHelper {
    MAIN_THREAD;

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public Handler getNewHandlerInstance() {
        return new Handler(Looper.getMainLooper());
    }

    public static void runInMainThread(Runnable runnable) {
        MAIN_THREAD.getNewHandlerInstance().post(runnable);
    }

    public static void runInBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
