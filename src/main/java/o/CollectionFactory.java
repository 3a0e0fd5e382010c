/*
 * Declares factories for the memoized functions, lazy values and caches of Kotlin's reflection
 * storage package, each built from the lambdas passed in. Callers choose the not-null or nullable
 * variant by the method they call. transform takes a supplier, a mapper with a Boolean argument
 * and a callback returning Unit. wrapWithDefault also takes a fallback value of the same type as
 * the supplier's result.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;

public interface CollectionFactory {
    <K, V> MemoizedFunctionToNotNull<K, V> toMap(Function1<? super K, ? extends V> mapper);

    <T> T unwrap(Function0<? extends T> supplier);

    <T> NotNullLazyValue<T> transform(Function0<? extends T> supplier, Function1<? super Boolean, ? extends T> mapper, Function1<? super T, Unit> mapper2);

    <K, V> CacheWithNullableValues<K, V> newBuilder();

    <K, V> CacheWithNotNullValues<K, V> newMap();

    <K, V> MemoizedFunctionToNullable<K, V> mapFrom(Function1<? super K, ? extends V> mapper);

    <T> NotNullLazyValue<T> wrap(Function0<? extends T> supplier);

    <T> NullableLazyValue<T> copyOf(Function0<? extends T> supplier);

    <T> NotNullLazyValue<T> wrapWithDefault(Function0<? extends T> supplier, T defaultValue);
}
