/*
 * Keeps count as the one record of which form elements holds and moves between forms only in add,
 * clear and syncFrom. add steps the storage up one form at a time as count crosses 1, 2 and 5, and
 * contains and iterator branch on the same size ranges to read it back. Removal works only through
 * the set form's iterator, which after each removal calls syncFrom to rebuild the compact form for
 * the new size, so a set that drops to four elements becomes an array again.
 */
package o;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Holds nothing, a single element, an array of up to four elements, or a set once it grows larger.
 */
public final class AdaptiveSet<T> extends AbstractSet<T> {
    public static final ConstructorTag CONSTRUCTOR_TAG = new ConstructorTag((byte) 0);
    /**
     * Selects the meaning of elements: 0 means null, 1 means the element itself, 2 to 4 means an
     * Object[] of exactly count slots, and 5 or more means a Set.
     */
    private int count;
    private Object elements;

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean add(T t) {
        // Each branch returns false on a duplicate before touching state, so count grows only at
        // the shared increment at the end.
        if (size() == 0) {
            this.elements = t;
        } else if (size() == 1) {
            if (Intrinsics.areEqual(this.elements, t)) {
                return false;
            }
            // Equality goes through Intrinsics.areEqual, so a second equal element, null included, is
            // rejected without changing state.
            this.elements = new Object[]{this.elements, t};
        } else if (size() < 5) {
            Object objectForClientState = this.elements;
            Intrinsics.checkNotNull(objectForClientState);
            Object[] objArr = (Object[]) objectForClientState;
            Intrinsics.checkNotNullExpressionValue(objArr, "");
            // indexOf matches with equals and also matches null, so a duplicate is found before
            // any copy is made.
            if (ArraysKt.indexOf(objArr, t) >= 0) {
                return false;
            }
            Object obj;
            if (size() == 4) {
                // The fifth element switches the storage over to a set.
                Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
                Intrinsics.checkNotNullExpressionValue(copyOf, "");
                // The set is sized with mapCapacity for the four array entries and filled in array
                // order, and LinkedHashSet keeps that order, so iteration order carries over from
                // the array.
                LinkedHashSet linkedHashSet = (LinkedHashSet) ArraysKt.toCollection(copyOf,
                        (Collection) new LinkedHashSet(MapsKt.mapCapacity(copyOf.length)));
                obj = linkedHashSet;
                linkedHashSet.add(t);
            } else {
                // With two or three stored elements the array grows by one slot, for example count
                // 3 gives a copy of length 4 with t at index 3.
                Object[] copyOf = Arrays.copyOf(objArr, size() + 1);
                obj = copyOf;
                Intrinsics.checkNotNullExpressionValue(obj, "");
                copyOf[copyOf.length - 1] = t;
            }
            this.elements = obj;
        } else {
            Object objectForClientState = this.elements;
            Intrinsics.checkNotNull(objectForClientState);
            // From five elements up the set decides duplicates itself, and count only moves when
            // its add returns true.
            if (!CastHelper.asSet(objectForClientState).add(t)) {
                return false;
            }
        }
        this.count = size() + 1;
        return true;
    }

    @Override
    public final void clear() {
        // Dropping the container returns the set to the empty form, including from the set form.
        this.elements = null;
        this.count = 0;
    }

    @Override
    public final boolean contains(Object obj) {
        // Branches on the same ranges as add; the array form is a linear scan of at most four
        // entries.
        int size = size();
        boolean z = false;
        if (size == 0) {
            return false;
        }
        if (size() == 1) {
            return Intrinsics.areEqual(this.elements, obj);
        }
        Object objectForClientState;
        size = size();
        if (size < 5) {
            objectForClientState = this.elements;
            Intrinsics.checkNotNull(objectForClientState);
            Object[] objArr = (Object[]) objectForClientState;
            Intrinsics.checkNotNullExpressionValue(objArr, "");
            if (ArraysKt.indexOf(objArr, obj) >= 0) {
                z = true;
            }
            return z;
        }
        objectForClientState = this.elements;
        Intrinsics.checkNotNull(objectForClientState);
        return ((Set) objectForClientState).contains(obj);
    }

    @Override
    public final Iterator<T> iterator() {
        Iterator emptyIterator;
        Object objectForClientState;
        if (size() == 0) {
            emptyIterator = Collections.emptySet().iterator();
        } else if (size() == 1) {
            // Iterators over the single and array forms reject remove; only the set form's
            // iterator supports it.
            emptyIterator = (Iterator) new SingletonIterator<>(this.elements);
        } else if (size() < 5) {
            objectForClientState = this.elements;
            Intrinsics.checkNotNull(objectForClientState);
            emptyIterator = (Iterator) new ArrayIterator<>((Object[]) objectForClientState);
        } else {
            objectForClientState = this.elements;
            Intrinsics.checkNotNull(objectForClientState);
            final Set set = CastHelper.asSet(objectForClientState);
            final Iterator setIterator = set.iterator();
            emptyIterator = new Iterator<T>() {
                @Override
                public boolean hasNext() {
                    return setIterator.hasNext();
                }

                @Override
                public T next() {
                    return (T) setIterator.next();
                }

                // The captured set stays the collection this iterator walks and removes from, and
                // each removal recomputes count and elements from it, so the set can turn back
                // into an array or a single element while iteration goes on.
                @Override
                public void remove() {
                    setIterator.remove();
                    syncFrom(set);
                }
            };
        }
        return emptyIterator;
    }

    private AdaptiveSet() {
    }

    public AdaptiveSet(byte b) {
        this();
    }

    /**
     * The byte passed to the public constructor is ignored; both constructors start with count 0
     * and null elements.
     */
    public static final <T> AdaptiveSet<T> create() {
        return new AdaptiveSet<>((byte) 0);
    }

    /**
     * Rebuilds the form for the set's current size using the same thresholds as add, so count and
     * elements agree after each removal.
     */
    private void syncFrom(Set set) {
        this.count = set.size();
        if (this.count == 0) {
            this.elements = null;
        } else if (this.count == 1) {
            // With one element left, the element itself is stored rather than a container.
            this.elements = set.iterator().next();
        } else if (this.count < 5) {
            this.elements = set.toArray();
        } else {
            this.elements = set;
        }
    }

    /**
     * Walks the array form in index order through Kotlin's array iterator, without support for
     * removal.
     */
    static final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
        private final Iterator<T> delegate;

        public ArrayIterator(T[] array) {
            Intrinsics.checkNotNullExpressionValue(array, "");
            Intrinsics.checkNotNullExpressionValue(array, "");
            delegate = (Iterator) ArrayIteratorKt.iterator(array);
        }

        @Override
        public final boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public final T next() {
            return delegate.next();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Yields its element once; a flag rather than the element tracks use, since the element may be
     * null.
     */
    static final class SingletonIterator<T> implements Iterator<T>, KMappedMarker {
        private final T element;
        private boolean pending;

        public SingletonIterator(T element) {
            this.element = element;
            pending = true;
        }

        @Override
        public final T next() {
            if (!pending) {
                throw new NoSuchElementException();
            }
            pending = false;
            return element;
        }

        @Override
        public final boolean hasNext() {
            return pending;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
