/*
 * Mutable single-field box whose public value starts as null and can be set and read directly.
 */
package o;

public final class ValueHolder<T> {
    public T value;
}
