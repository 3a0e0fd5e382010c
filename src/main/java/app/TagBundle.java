/*
 * Marker interface that adds nothing beyond what TimestampSource declares.
 */
package app;

public interface TagBundle extends TimestampSource {
}
