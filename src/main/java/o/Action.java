/*
 * Declares a single no-argument callback that runs some work when invoked.
 */
package o;

public interface Action {
    void perform();
}
