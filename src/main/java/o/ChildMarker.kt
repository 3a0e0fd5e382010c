/*
 * Memberless marker interface; any implementer is also a ParentMarker.
 */
package o

interface ChildMarker : ParentMarker {
}
