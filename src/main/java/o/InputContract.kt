/*
 * Contract for a text input screen: the presenter takes its view and text edits, and the view
 * shows loading, text and a checked state.
 */
package o

import common.Mvp

interface InputContract {

    interface Presenter : Mvp.Presenter {
        fun reload()

        fun attachView(view: View)

        fun onTextChanged(text: String)
    }

    interface View : Screen.View {
        fun clear()

        fun close()

        fun showLoading(loading: Boolean)

        fun showText(text: String)

        fun setChecked(checked: Boolean)
    }
}
