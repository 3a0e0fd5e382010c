/*
 * Declares a singleton object with no members, state or behaviour.
 */
package core

public object EmptyMarker
