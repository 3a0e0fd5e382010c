/*
 * Callback with two notifications: one for when something is ready and one for when it has
 * finished.
 */
package app;

public interface ReadyCallback
{
    void onFinished();
    
    void onReady();
}
