package o;

/**
 * The store of owners a NewTabHandler (and the out SeekToHandler and DependencyFactory) is made with; no member is called.
 */
public interface OwnerStore {
}
