/*
 * Member-less singleton; only its identity sets it apart from other objects.
 */
package o

object RightInsetMarker
