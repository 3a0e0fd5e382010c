/*
 * Abstract hook that turns one Command into another; each subclass supplies the mapping.
 */
package o;

public abstract class CommandAdapter {
    public abstract Command adapt(Command command);
}
