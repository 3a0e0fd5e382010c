package o;

/**
 * What PlaybackStateFactory makes from the metadata; no caller reads a member of it.
 */
public final class PlaybackStateHolder {
    final PlaybackMetadata metadata;

    public PlaybackStateHolder(PlaybackMetadata metadata) {
        this.metadata = metadata;
    }
}
