package app;

/**
 * Source of media metadata; it declares no members of its own.
 */
public interface MediaMetadataSource {
}
