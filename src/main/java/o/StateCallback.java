/*
 * Callback with three notifications, for start, stop and reset; implementers must supply all
 * three.
 */
package o;

public interface StateCallback {
    void onStarted();

    void onStopped();

    void onReset();
}
