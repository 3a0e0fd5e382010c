/*
 * Implements an immutable hash map over an integer-keyed tree. Each hash code maps to a linked
 * stack of key-value entries. put returns a new map that shares unchanged structure and leaves the
 * original untouched, and size counts entries across all buckets.
 */
package o;

import kotlin.reflect.jvm.internal.pcollections.MapEntry;

public final class PersistentHashMap<K, V> {
    /**
     * Shared instance handed out by empty().
     */
    private static final PersistentHashMap<Object, Object> EMPTY = new PersistentHashMap(IntKeyMap.empty(), 0);
    public final IntKeyMap<LinkedStack<MapEntry<K, V>>> root;
    private final int size;

    public static <K, V> PersistentHashMap<K, V> empty() {
        PersistentHashMap persistentHashMap = EMPTY;
        if (persistentHashMap != null) {
            return persistentHashMap;
        }
        Object[] objArr = new Object[2];
        objArr[0] = "kotlin/reflect/jvm/internal/pcollections/HashPMap";
        objArr[1] = "empty";
        throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", objArr));
    }

    private PersistentHashMap(IntKeyMap<LinkedStack<MapEntry<K, V>>> root, int size) {
        this.root = root;
        this.size = size;
    }

    // Returns a new map in which the key is mapped to the value.
    public final PersistentHashMap<K, V> put(K k, V v) {
        // A null key throws NullPointerException here.
        int hashCode = k.hashCode();
        LinkedStack entries = this.root.tree.get(hashCode);
        if (entries == null) {
            entries = LinkedStack.empty();
        }
        // The old bucket size is subtracted and the new one added, so replacing a key keeps size
        // unchanged: a bucket of 2 holding the key drops to 1 on removal and is back at 2 after
        // the push.
        int oldSize = entries.size;
        int indexOfKey = indexOfKey(entries, k);
        if (indexOfKey != -1) {
            entries = entries.remove(entries.get(indexOfKey));
        }
        // The new entry goes on top of the bucket after any earlier entry for an equal key was
        // removed, so each key appears at most once per bucket.
        LinkedStack newEntries = new LinkedStack(new MapEntry(k, v), entries);
        IntKeyMap<LinkedStack<MapEntry<K, V>>> currentRoot = this.root;
        int hashCode2 = k.hashCode();
        IntKeyTree newTree = currentRoot.tree.put(hashCode2, newEntries);
        // When the tree put hands back the same tree instance, the existing root is reused instead
        // of being wrapped again.
        return new PersistentHashMap<>(newTree != currentRoot.tree ? new IntKeyMap<>(newTree) : currentRoot, (this.size - oldSize) + newEntries.size);
    }

    // Position of the key within the bucket, or -1 if it is absent.
    private static <K, V> int indexOfKey(LinkedStack<MapEntry<K, V>> entries, Object key) {
        int i = 0;
        // Walks the bucket from the top using equals, so keys that share a hash but are unequal
        // stay as separate entries; a stack of size 0 ends the walk.
        while (entries != null && entries.size > 0) {
            if (entries.first.key.equals(key)) {
                return i;
            }
            entries = entries.rest;
            i++;
        }
        return -1;
    }
}
