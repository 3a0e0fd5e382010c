/*
 * Hides the system UI through the controller's systemUi, then runs the optional follow-up Runnable
 * on the same thread, but only when one was given.
 */
package o;

public final class HideThenRunAction implements Runnable {
    private SystemUiController controller;
    private Runnable afterHide;

    @Override
    public final void run() {
        SystemUiController systemUiController = this.controller;
        Runnable runnable = this.afterHide;
        systemUiController.systemUi.hideSystemUi();
        if (runnable != null) {
            runnable.run();
        }
    }

    public HideThenRunAction(SystemUiController systemUiController, Runnable runnable) {
        this.controller = systemUiController;
        this.afterHide = runnable;
    }
}
