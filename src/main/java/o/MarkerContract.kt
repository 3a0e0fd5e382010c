/*
 * Marker interfaces: the contract and its nested Marker add nothing to BaseMarker.
 */
package o

interface MarkerContract : BaseMarker {

    interface Marker : BaseMarker
}
