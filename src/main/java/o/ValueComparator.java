package o;

/**
 * The comparator ProviderBundle is injected with; it calls no member of it.
 */
public interface ValueComparator {
}
