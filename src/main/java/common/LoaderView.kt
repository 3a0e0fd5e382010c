package common

import android.app.Dialog

/**
 * The loading states of an asynchronously loaded screen: progress, content, the error views and
 * error dialogs, and the events its host hears (ContentHost.ContentCallbacks).
 */
interface LoaderView {
    val toolBarTitle: Int

    val stringToolBarTitle: String

    fun showLoading()

    fun showContent()

    fun showNoNetwork()

    fun showTimeout()

    fun showCommunicationError()

    fun showErrorDialog(message: String?)

    fun showErrorDialog()

    fun showGeneralError()

    fun onContentShown()

    fun onContentHidden()

    fun onDialogOpened(dialog: Dialog)
}
