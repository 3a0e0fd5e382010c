/*
 * Runs on the main thread after RestartTimerTask posts it. If the scanner is still scanning, it
 * stops and then starts it, and the base start() replaces the restart timer.
 */
package o;

final class RestartRunnable implements Runnable {
    private RestartTimerTask task;

    RestartRunnable(RestartTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.outer.scanning) {
            this.task.outer.stop();
            this.task.outer.start();
        }
    }
}
