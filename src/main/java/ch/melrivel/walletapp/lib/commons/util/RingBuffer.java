package ch.melrivel.walletapp.lib.commons.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last {@code capacity} items added; adding to a full buffer drops the oldest.
 */
public class RingBuffer<T> {
    private final int capacity;
    private final ArrayDeque<T> items;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
    }

    public synchronized void add(T item) {
        if (items.size() == capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    /** The items, oldest first, as a copy. */
    public synchronized List<T> toList() {
        return new ArrayList<>(items);
    }
}
