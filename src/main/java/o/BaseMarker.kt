package o

/**
 * Marker type that DerivedMarker widens; it declares no members.
 */
interface BaseMarker
