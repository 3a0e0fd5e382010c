/*
 * Refreshes the screen's content view on every state change, and clears the loading indicator once
 * Loaded.
 */
package o

import androidx.lifecycle.Observer

class ScreenStateObserver(private val screen: StateScreen) : Observer<ScreenState> {

    override fun onChanged(value: ScreenState) {
        screen.contentView.refresh()
        if (value is ScreenState.Loaded) {
            screen.setLoading(false)
        }
    }
}
