/*
 * Memberless marker interface; any implementer is also a BaseMarker.
 */
package o

interface DerivedMarker : BaseMarker
