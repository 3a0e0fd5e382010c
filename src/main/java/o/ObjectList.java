/*
 * Sparse, index-addressed list backed by an array that starts with 20 slots. set stores a non-null
 * element at a given index and counts occupied slots. get returns null outside the array.
 * Iteration visits only non-null slots, in index order.
 */
package o;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectList<T> extends ListBase<T> {
    Object[] items;
    private int count = 0;

    private ObjectList(Object[] initial) {
        super((byte) 0);
        this.items = initial;
    }

    public ObjectList() {
        this(new Object[20]);
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final void set(int index, T elem) {
        Intrinsics.checkNotNullParameter(elem, "");
        Object[] items = this.items;
        // Grows by doubling the current length once; for example, index 25 on 20 slots grows the
        // array to 40.
        if (items.length <= index) {
            Object[] copy = Arrays.copyOf(items, items.length * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "");
            this.items = copy;
        }
        // The count rises only when an empty slot is filled, so size counts occupied slots.
        // Example: set(0,a) and set(5,b) give 2, and a later set(5,c) leaves it at 2.
        if (this.items[index] == null) {
            count++;
        }
        this.items[index] = elem;
    }

    @Override
    public final T get(int index) {
        Object[] items = this.items;
        Intrinsics.checkNotNullParameter(items, "");
        // A negative index, or one past the end of the array, returns null instead of throwing; so
        // does an empty slot inside the array.
        if (index < 0 || index > items.length - 1) {
            return null;
        }
        return (T) this.items[index];
    }

    @Override
    public final Iterator<T> iterator() {
        final ObjectList<T> self = this;
        return new AbstractIterator<T>() {
            private int index = -1;

            // Skips empty slots; ends the iteration after the last one
            @Override
            public final void computeNext() {
                while (++index < self.items.length && self.items[index] == null) {
                }
                if (index >= self.items.length) {
                    done();
                    return;
                }
                Object obj = self.items[index];
                Intrinsics.checkNotNull(obj);
                setNext((T) obj);
            }
        };
    }
}
