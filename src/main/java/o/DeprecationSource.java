package o;

/**
 * What an ErrorDeprecationOverride stands for; it only checks that there is one.
 */
public interface DeprecationSource {
}
