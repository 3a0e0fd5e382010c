/*
 * Immutable singly linked list in which each node holds its element, the rest of the list and a
 * cached length, so size is read in constant time and unchanged tails are shared between lists.
 * One shared empty node ends every chain, and iteration follows tail links until it reaches a node
 * whose size is zero.
 */
package common;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConsList<E> implements Iterable<E> {
    /**
     * Shared terminator for lists of every element type; it holds no element, which is why empty()
     * can cast it to any ConsList type.
     */
    private static final ConsList<Object> EMPTY = new ConsList<>();
    public final E head;
    public final int size;
    public final ConsList<E> tail;

    public static <E> ConsList<E> empty() {
        return (ConsList<E>) EMPTY;
    }

    private ConsList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    /**
     * Size is the tail's size plus one, so a null tail throws NullPointerException here.
     */
    ConsList(E head, ConsList<E> tail) {
        this.head = head;
        this.tail = tail;
        this.size = tail.size + 1;
    }

    /**
     * Checks the range first, then walks to the node at index and reads its head through a
     * one-step iterator; for example, on [a, b, c], get(1) follows one tail link and returns b.
     */
    public final E get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        try {
            return new ListIterator<>(nodeAt(index)).next();
        } catch (NoSuchElementException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Index: ");
            sb.append(index);
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * Removes only the first element equal to e: the nodes before it are rebuilt and the part
     * after it is shared. When nothing matches, the same instance comes back, and the identity
     * check on the recursive result depends on this. For example, removing b from [a, b, c] gives
     * a new node a over the existing [c].
     */
    final ConsList<E> remove(Object e) {
        if (this.size == 0) {
            return this;
        }
        if (this.head.equals(e)) {
            return this.tail;
        }
        ConsList<E> remove = this.tail.remove(e);
        if (remove == this.tail) {
            return this;
        }
        return new ConsList<>(this.head, remove);
    }

    /**
     * Follows tail links and decrements index until it reaches zero. An index equal to size is
     * accepted and lands on the empty terminator; a larger one throws.
     */
    private ConsList<E> nodeAt(int index) {
        ConsList<E> list = this;
        while (index >= 0 && index <= list.size) {
            if (index == 0) {
                return list;
            }
            list = list.tail;
            index--;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Iterator<E> iterator() {
        return new ListIterator<>(nodeAt(0));
    }

    static final class ListIterator<E> implements Iterator<E> {
        private ConsList<E> current;

        public ListIterator(ConsList<E> list) {
            this.current = list;
        }

        @Override
        public final boolean hasNext() {
            // A node of size zero is the empty terminator, so iteration stops there.
            return this.current.size > 0;
        }

        @Override
        public final E next() {
            E result = this.current.head;
            this.current = this.current.tail;
            return result;
        }

        /**
         * The list is immutable, so removal through the iterator is refused.
         */
        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
