package o;

/**
 * A resource that can be cached (o.ResourceCache); the tree names no members.
 */
public interface CacheableResource {
}
