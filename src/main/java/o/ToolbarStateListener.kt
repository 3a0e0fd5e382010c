/*
 * Callback pair for two separate boolean toolbar states, each reported on its own.
 */
package o

interface ToolbarStateListener {
    fun onExtraStateChanged(state: Boolean)

    fun onNavigationStateChanged(state: Boolean)
}
