/*
 * Set whose every operation delegates to a set view backed by a ConcurrentHashMap, so several
 * threads can read and change it without outside locking.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentSet<E> implements Set<E> {
   /**
    * newSetFromMap stores each element as a map key, and ConcurrentHashMap rejects null keys, so
    * add, contains or remove with null throws NullPointerException.
    */
   private final Set<E> delegate = Collections.newSetFromMap(new ConcurrentHashMap<>());

   @Override
   public final int size() {
      // With other threads writing at the same time, the count is only a snapshot and may be stale
      // when it is used.
      return this.delegate.size();
   }

   @Override
   public final boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public final boolean contains(Object element) {
      return this.delegate.contains(element);
   }

   @Override
   public final Iterator<E> iterator() {
      // The iterator is weakly consistent: it never throws ConcurrentModificationException and may
      // or may not reflect changes made while it runs.
      return this.delegate.iterator();
   }

   @Override
   public final Object[] toArray() {
      return this.delegate.toArray();
   }

   @Override
   public final <T> T[] toArray(T[] array) {
      return this.delegate.toArray(array);
   }

   @Override
   public final boolean add(E element) {
      return this.delegate.add(element);
   }

   @Override
   public final boolean remove(Object element) {
      return this.delegate.remove(element);
   }

   @Override
   public final boolean containsAll(Collection<?> collection) {
      return this.delegate.containsAll(collection);
   }

   @Override
   public final boolean addAll(Collection<? extends E> collection) {
      // Bulk operations add or remove element by element and are not atomic, so other threads can
      // see the set partway through.
      return this.delegate.addAll(collection);
   }

   @Override
   public final boolean retainAll(Collection<?> collection) {
      return this.delegate.retainAll(collection);
   }

   @Override
   public final boolean removeAll(Collection<?> collection) {
      return this.delegate.removeAll(collection);
   }

   @Override
   public final void clear() {
      // Clearing is also not atomic; elements added by another thread during the call may survive
      // it.
      this.delegate.clear();
   }
}
