/*
 * Declares an action with no arguments, run by execute, extending BaseAction.
 */
package app;

public interface Action extends BaseAction {
    void execute();
}
