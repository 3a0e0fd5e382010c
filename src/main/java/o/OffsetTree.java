/*
 * Immutable, self-balancing binary search tree mapping long keys to values. Each node stores its
 * key relative to its parent's key, and only the root holds an absolute key. get walks down and
 * subtracts each visited node's offset. put returns a new tree and rebuilds only the path it
 * touched. balance applies weight-based single or double rotations, then recomputes the moved
 * nodes' offsets so that every absolute key stays the same.
 */
package o;

public final class OffsetTree<V> {

    /**
     * Shared empty tree with size 0. Every leaf's children point to it, and it serves as the start
     * point for building a tree.
     */
    static final OffsetTree<Object> EMPTY = new OffsetTree<>();

    private final int size;
    private final long offset;
    private final V value;
    private final OffsetTree<V> left;
    private final OffsetTree<V> right;

    private OffsetTree() {
        size = 0;
        offset = 0L;
        value = null;
        left = null;
        right = null;
    }

    private OffsetTree(long offset, V value, OffsetTree<V> left, OffsetTree<V> right) {
        this.offset = offset;
        this.value = value;
        this.left = left;
        this.right = right;
        // The size counts nodes in this subtree and drives the balance ratio checks.
        this.size = 1 + left.size + right.size;
    }

    private OffsetTree<V> withOffset(long newOffset) {
        // The empty tree has no key to move, so it is returned as is.
        if (size == 0 || newOffset == offset) {
            return this;
        }
        return new OffsetTree<>(newOffset, value, left, right);
    }

    public final V get(long key) {
        OffsetTree<V> tree = this;
        // For example, with a root at 10 and a left child at offset -4, get(6) goes left, the key
        // becomes 6-10=-4, and that matches the child.
        while (tree.size != 0) {
            // keys of the children are stored relative to their parent's offset
            long offset = tree.offset;
            if (key < offset) {
                tree = tree.left;
            } else if (key > offset) {
                tree = tree.right;
            } else {
                return tree.value;
            }
            key -= offset;
        }
        // A missing key and a stored null value both return null.
        return null;
    }

    final OffsetTree<V> put(long key, V value) {
        if (size == 0) {
            // An empty subtree becomes a leaf whose relative key is the remaining key.
            return new OffsetTree<>(key, value, this, this);
        } else if (key < offset) {
            return balance(left.put(key - offset, value), right);
        } else if (key > offset) {
            return balance(this.left, this.right.put(key - offset, value));
        } else {
            // Putting the identical value object again returns the same node, so balance's
            // identity check keeps the parent unchanged.
            if (value == this.value) {
                return this;
            } else {
                return new OffsetTree<>(key, value, this.left, this.right);
            }
        }
    }

    private OffsetTree<V> balance(OffsetTree<V> left, OffsetTree<V> right) {
        if (left == this.left && right == this.right) {
            return this;
        }
        long offset = this.offset;
        V value = this.value;
        int leftSize = left.size;
        int rightSize = right.size;
        // No rotation happens with one node or fewer below, or when neither side is at least five
        // times the other's size.
        if (leftSize + rightSize > 1) {
            if (leftSize >= rightSize * 5) {
                OffsetTree<V> LL = left.left;
                OffsetTree<V> LR = left.right;
                // Single rotation when the inner grandchild is smaller than twice the outer one,
                // otherwise double rotation.
                if (LR.size < LL.size * 2) {
                    long Loffset = left.offset;
                    // The left child becomes the root with absolute offset Loffset+offset. The old
                    // root moves right with -Loffset, so its absolute key is unchanged: root 10
                    // with a left child at -4 becomes root 6 with a right child at +4. LR is
                    // re-based from the left child onto the old root.
                    return new OffsetTree<>(Loffset + offset, left.value, LL,
                            new OffsetTree<>(-Loffset, value, LR.withOffset(LR.offset + Loffset), right));
                } else {
                    OffsetTree<V> LRL = LR.left;
                    OffsetTree<V> LRR = LR.right;
                    long LRoffset = LR.offset;
                    long Loffset = left.offset;
                    V LRvalue = LR.value;
                    OffsetTree<V> newLeft = new OffsetTree<>(-LRoffset, left.value, LL,
                            LRL.withOffset(LRL.offset + LRoffset));
                    OffsetTree<V> newRight = new OffsetTree<>(-Loffset - LRoffset, value,
                            LRR.withOffset(LRR.offset + LRoffset + Loffset), right);
                    // The new root takes LR's absolute key. Its two halves get offsets that
                    // restore the former left child and root to their original absolute keys.
                    return new OffsetTree<>(Loffset + LRoffset + offset, LRvalue, newLeft, newRight);
                }
            } else if (rightSize >= leftSize * 5) {
                OffsetTree<V> RL = right.left;
                OffsetTree<V> RR = right.right;
                if (RL.size < RR.size * 2) {
                    long Roffset = right.offset;
                    // Mirror of the left single rotation: the right child moves up and the old
                    // root goes left with offset -Roffset.
                    return new OffsetTree<>(Roffset + offset, right.value,
                            new OffsetTree<>(-Roffset, value, left, RL.withOffset(RL.offset + Roffset)), RR);
                } else {
                    OffsetTree<V> RLL = RL.left;
                    OffsetTree<V> RLR = RL.right;
                    long RLoffset = RL.offset;
                    long Roffset = right.offset;
                    V RLvalue = RL.value;
                    OffsetTree<V> newLeft = new OffsetTree<>(-Roffset - RLoffset, value, left,
                            RLL.withOffset(RLL.offset + RLoffset + Roffset));
                    // Mirror of the left double rotation, with RL promoted to root.
                    return new OffsetTree<>(RLoffset + Roffset + offset, RLvalue, newLeft,
                            new OffsetTree<>(-RLoffset, right.value, RLR.withOffset(RLR.offset + RLoffset), RR));
                }
            }
        }
        // Rebuilds the node with new children but without rotating. The node's own offset is
        // unchanged because its key did not move.
        return new OffsetTree<>(offset, value, left, right);
    }
}
