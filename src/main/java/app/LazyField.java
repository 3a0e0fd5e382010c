/*
 * Wraps a message so that hashing, equality and printing act on the value getValue resolves from
 * the stored message. LazyEntry and LazyIterator let map iteration hand out resolved messages
 * instead of LazyField wrappers, while setValue on an entry replaces the field's current message
 * and marks it changed.
 */
package app;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyValue {
    public ProtoMessage value;

    public final int hashCode() {
        return getValue(this.value).hashCode();
    }

    public final boolean equals(Object obj) {
        // Compares the resolved value with obj itself, not with another LazyField's resolved
        // value.
        return getValue(this.value).equals(obj);
    }

    public final String toString() {
        return getValue(this.value).toString();
    }

    static final class LazyEntry<K> implements Map.Entry<K, Object> {
        private Map.Entry<K, LazyField> entry;

        LazyEntry(Map.Entry entry, byte b) {
            this(entry);
        }

        private LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        public final K getKey() {
            return this.entry.getKey();
        }

        public final Object getValue() {
            LazyField lazyField = this.entry.getValue();
            if (lazyField == null) {
                return null;
            }
            // Resolves the stored message so callers see a message rather than the wrapper; a null
            // wrapper gives null.
            return lazyField.getValue(lazyField.value);
        }

        public final Object setValue(Object obj) {
            // Only messages are accepted. The new one becomes currentValue, the serialized form is
            // dropped because it no longer matches, and the previous currentValue is returned.
            if (obj instanceof ProtoMessage) {
                LazyField lazyField = this.entry.getValue();
                ProtoMessage newValue = (ProtoMessage) obj;
                ProtoMessage previous = lazyField.currentValue;
                lazyField.currentValue = newValue;
                lazyField.serialized = null;
                lazyField.valueChanged = true;
                return previous;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    public static final class LazyIterator<K> implements Iterator<Object> {
        private Iterator<Map.Entry<K, Object>> iterator;

        public LazyIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        public final void remove() {
            this.iterator.remove();
        }

        public final Object next() {
            Map.Entry entry = this.iterator.next();
            // Only entries holding a LazyField are wrapped; all others pass through unchanged.
            if (entry.getValue() instanceof LazyField) {
                return new LazyEntry(entry, (byte) 0);
            }
            return entry;
        }
    }
}
