/*
 * Read-only indexed store that holds exactly one non-null value at a fixed index. get returns the
 * value for that index and null for any other index, getSize always returns 1, and the iterator
 * yields the value exactly once. set always ends in IllegalStateException.
 */
package common;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleEntryIndexedStore<T> extends IndexedStore<T> {
    final T value;
    final int index;

    public SingleEntryIndexedStore(T value, int index) {
        super((byte) 0);
        // The value must not be null; NullChecks checks it with an empty message.
        NullChecks.checkParameter(value, "");
        this.value = value;
        this.index = index;
    }

    @Override
    public final void set(int position, T element) {
        // The null check runs before the IllegalStateException that is always thrown.
        NullChecks.checkParameter(element, "");
        throw new IllegalStateException();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final T get(int position) {
        // For example, a store built with index 3 returns the value for get(3) and null for get(0)
        // or get(4); no position is range-checked.
        if (position == this.index) {
            return this.value;
        }
        return null;
    }

    @Override
    public final Iterator<T> iterator() {
        final class SingleIterator implements Iterator<T>, ReadOnlyMarker {
            private SingleEntryIndexedStore<T> control;
            private boolean hasNextElement;

            SingleIterator(SingleEntryIndexedStore<T> zslControl) {
                this.control = zslControl;
                this.hasNextElement = true;
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                return this.hasNextElement;
            }

            @Override // java.util.Iterator
            public final T next() {
                if (!this.hasNextElement) {
                    throw new NoSuchElementException();
                }
                // After the one next call, hasNext returns false and a further next throws
                // NoSuchElementException.
                this.hasNextElement = false;
                return this.control.value;
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new SingleIterator(this);
    }
}
