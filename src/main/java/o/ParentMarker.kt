package o

/**
 * Marker interface that declares no members.
 */
interface ParentMarker
