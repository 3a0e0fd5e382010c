package o;

/**
 * What o.SessionEventListener extends; nothing in the tree registers with it or calls a member of
 * its listeners.
 */
public interface ActiveChangeRegistry {
    interface Listener {
    }
}
