/*
 * Stores values by integer id, turning each key into an id through the registry and keeping the
 * backing store as small as it can be: an empty store, a single-entry store, or a multi-entry
 * store once a second distinct id arrives. The owner base class reads the store through getStore,
 * and register swaps the delegate object as entries are added, so a store reference taken before a
 * register call may no longer be current.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractPipeline<K, T> extends IndexedStoreOwner<K, T> {
    private IndexedStore<T> delegate;

    private AbstractPipeline(IndexedStore<T> delegate) {
        Intrinsics.checkNotNullExpressionValue(delegate, "");
        this.delegate = delegate;
    }

    @Override
    protected final IndexedStore<T> getStore() {
        return this.delegate;
    }

    public AbstractPipeline() {
        // Starts from the shared empty store; the first register call replaces it with a
        // single-entry store.
        this((IndexedStore) EmptyStore.INSTANCE);
    }

    // Keeps the storage in its smallest form: empty, a single entry, or a full store.
    @Override
    protected final void register(KeyClass<? extends K> key, T value) {
        int nodePosition;
        Intrinsics.checkNotNullExpressionValue(key, "");
        Intrinsics.checkNotNullExpressionValue(value, "");
        KeyRegistry<K, T> config = getRegistry();
        Intrinsics.checkNotNullExpressionValue(key, "");
        // The id computed here is the index the value is stored under in every store form.
        int nodeHash = config.computeId(config.ids, key, new KeyRegistry$1(config));
        int node = this.delegate.size();
        if (node == 0) {
            this.delegate = new SingleEntryStore<>(value, nodeHash);
            return;
        }
        if (node != 1) {
            nodePosition = nodeHash;
        } else {
            Intrinsics.checkNotNull(this.delegate);
            // The cast relies on a size-1 delegate being the SingleEntryStore built earlier in
            // this method.
            SingleEntryStore<T> single = (SingleEntryStore<T>) this.delegate;
            // Registering the same id again replaces the single entry instead of growing the
            // store. For example, ids 3 then 3 leave one entry, while ids 3 then 7 promote the
            // store to a multi-entry store that holds both.
            if (single.index == nodeHash) {
                this.delegate = new SingleEntryStore<>(value, nodeHash);
                return;
            }
            this.delegate = new MultiEntryStore<>();
            // Copies the old single entry into the new store before the new value is added, so
            // promotion keeps it.
            this.delegate.set(single.index, single.value);
            nodePosition = nodeHash;
        }
        this.delegate.set(nodePosition, value);
    }
}
