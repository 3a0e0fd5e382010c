/*
 * Marker interface that adds no members to CaptureMarkerBase.
 */
package o;

public interface CaptureMarker extends CaptureMarkerBase {
}
