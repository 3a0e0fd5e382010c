/*
 * Callback with a single method that receives one String value, so it can be a lambda target.
 */
package o;

public interface StringCallback {
    void accept(String value);
}
