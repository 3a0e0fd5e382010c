/*
 * Pairs a support details view, which exposes a TextView and shows descriptions, details, loading
 * or error, with a listener for user actions.
 */
package app

import android.widget.TextView

interface SupportDetailsContract {

    interface View {

        fun textView(): TextView

        fun showDescriptions()

        fun showDetails()

        fun showLoading()

        fun showError()
    }

    /**
     * Listener to handle user actions on the [View].
     */
    interface Listener {

        fun onBackClicked()

        fun onToggleExplanation(view: View)

        fun onContactClicked()
    }
}
