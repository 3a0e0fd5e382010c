/*
 * Exposes an integer state and takes a StateCallback through setCallback.
 */
package o;

public interface UrlFormatter{

    int getState();

    void setCallback(StateCallback callback);

}
