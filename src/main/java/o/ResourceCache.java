/*
 * Marker interface that adds nothing to CacheableResource beyond its own type.
 */
package o;

public interface ResourceCache extends CacheableResource
{
}
