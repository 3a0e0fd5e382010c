/*
 * Marker interface that extends BaseMarker without adding any members.
 */
package o

interface DerivedMarker : BaseMarker
