/*
 * Abstract generic constant that passes its value straight to BaseConstant.
 */
package o;

public abstract class ValueHolder<T> extends BaseConstant<T> {
    protected ValueHolder(T t) {
        super(t);
    }
}
