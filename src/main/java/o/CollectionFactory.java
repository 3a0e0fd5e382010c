package o;

/**
 * Generic factory for maps, builders and wrapped values; wrapWithDefault takes the fallback value
 * the supplier-only wrap does not.
 */
public interface CollectionFactory {
    <K, V> MappedValues<K, V> toMap(Mapper<? super K, ? extends V> mapper);

    <T> T unwrap(ValueSupplier<? extends T> supplier);

    <T> WrappedValue<T> transform(ValueSupplier<? extends T> supplier, Mapper<? super Boolean, ? extends T> mapper, Mapper<? super T, VoidResult> mapper2);

    <K, V> MapBuilder<K, V> newBuilder();

    <K, V> ValueMap<K, V> newMap();

    <K, V> MappedResults<K, V> mapFrom(Mapper<? super K, ? extends V> mapper);

    <T> WrappedValue<T> wrap(ValueSupplier<? extends T> supplier);

    <T> ValueCopy<T> copyOf(ValueSupplier<? extends T> supplier);

    <T> WrappedValue<T> wrapWithDefault(ValueSupplier<? extends T> supplier, T defaultValue);
}
