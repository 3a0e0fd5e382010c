package common;

/**
 * Marker of the results a ResultSource lists.
 */
public interface ResultMarker {
}
