/*
 * Declares a single no-argument callback for objects that can be dismissed.
 */
package o;

public interface Dismissible {
    void dismiss();
}
