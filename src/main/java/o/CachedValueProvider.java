/*
 * A zero-argument function that can also report, through isComputed, whether its value has been
 * computed.
 */
package o;

import kotlin.jvm.functions.Function0;

public interface CachedValueProvider<T> extends Function0<T> {
    boolean isComputed();
}
