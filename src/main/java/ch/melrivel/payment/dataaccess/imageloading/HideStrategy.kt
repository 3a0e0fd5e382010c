/*
 * Ways a view can be hidden: not at all, GONE or INVISIBLE.
 */
package ch.melrivel.payment.dataaccess.imageloading

enum class HideStrategy {
	NONE,
	GONE,
	INVISIBLE
}
