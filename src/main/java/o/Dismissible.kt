/*
 * Describes something that can be shown and dismissed, plus a listener for visibility changes.
 */
package o

interface Dismissible {
    fun isShowing(): Boolean
    fun dismiss()

    fun interface OnStateChangeListener {
        fun onStateChanged(isVisible: Boolean)
    }
}
