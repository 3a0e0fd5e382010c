/*
 * A thread-safe Set that passes every call to a set view over a ConcurrentHashMap. Threads can
 * add, remove and query at the same time without outside locking. The set adds no behaviour of its
 * own, so all guarantees and limits come from ConcurrentHashMap.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentHashSet<E> implements Set<E> {
    /**
     * newSetFromMap keeps each element as a map key, so membership and removal cost one hash
     * lookup. ConcurrentHashMap rejects null keys, so adding or looking up null throws
     * NullPointerException.
     */
    private final Set<E> delegate = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public Iterator<E> iterator() {
        // The iterator is weakly consistent. It never throws ConcurrentModificationException, and
        // it may or may not show changes made during iteration.
        return this.delegate.iterator();
    }

    @Override
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return this.delegate.toArray(array);
    }

    @Override
    public boolean add(E e) {
        return this.delegate.add(e);
    }

    @Override
    public boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    /**
     * Bulk operations such as removeAll and retainAll work element by element, not as one atomic
     * step, so other threads can see a partly applied result.
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }
}
