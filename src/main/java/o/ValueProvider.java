/*
 * An abstract source of a single long value; subclasses decide how getValue produces it.
 */
package o;

public abstract class ValueProvider {
    public abstract long getValue();
}
