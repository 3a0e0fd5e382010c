package o;

/**
 * What a PlaybackStateHolder is made with; no member is called.
 */
public interface PlaybackMetadata {
}
