/*
 * Marker interface that adds no members to those of MediaMetadataSource.
 */
package app;

public interface TextSource extends MediaMetadataSource {
}
