/*
 * Shows a non-cancelable loading dialog with a configurable layout and an optional timeout
 * handler. When a TimeoutMessagesHandler is set, show() hides the message view and schedules one
 * delayed handler message per TimeoutMessagesHandlerEvent. The SECONDS_5 event then reveals a
 * waiting hint. dismiss() clears every pending message so no event arrives after the dialog is
 * gone. setHeightOffset and setMessage return the dialog so calls can be chained.
 */
package app

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.helpers.TimeoutMessagesHandlerEvent
import o.StringFormatter
import o.TimeoutMessagesHandler

class LoadingDialog @JvmOverloads constructor(context: Context, layoutId: Int = R.layout.dialog_loading_customizable) :
    Dialog(context, R.style.CustomDialogLoading) {

    var timeout: TimeoutMessagesHandler? = null
    var tag: String? = null
    private var messageView: TextView? = null

    // The number of steps of the flow the dialog waits in (a registration's): the range of its
    // progress view when that is a bar.
    var progressMax: Int = 0
        set(value) {
            field = value
            (findViewById<View>(R.id.loading_dialog_progress_spinner) as? ProgressBar)?.max = value
        }

    init {
        setContentView(layoutId)
        messageView = findViewById<TextView>(R.id.loading_dialog_tv_text)
        findViewById<View>(R.id.loading_dialog_iv_icon)
        findViewById<View>(R.id.loading_dialog_progress_spinner)
        window?.setWindowAnimations(R.style.DialogFadeInAnimation)
        // Touches outside the dialog's window are passed to the windows behind it rather than
        // being consumed.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // The back button and outside touches cannot dismiss the dialog; only dismiss() closes it.
        setCancelable(false)
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    override fun show() {
        timeout?.run {
            // The message stays hidden until the five-second event fires, so short waits show no
            // text.
            messageView?.visibility = View.INVISIBLE
            // After five seconds the message view shows a hint that the user is waiting.
            val callback: (TimeoutMessagesHandlerEvent) -> Unit = { event ->
                if (event == TimeoutMessagesHandlerEvent.SECONDS_5) {
                    setMessage(ch.bcv.melrivel.R.string.pkapp_commonLoaderTimeout_text_userWaiting)
                    messageView?.visibility = View.VISIBLE
                }
            }
            // Screen name and listener are set before any message is scheduled, so the first event
            // already reaches this dialog's callback.
            this.screenName = this@LoadingDialog.tag
            this.listener = callback
            TimeoutMessagesHandlerEvent.values().forEach {
                // Each event uses its ordinal as the message code. Removing it first keeps a
                // repeated show() from queuing the same event twice.
                handler.removeMessages(it.ordinal)
                handler.sendEmptyMessageDelayed(it.ordinal, it.delayMs)
            }
        }
        super.show()
    }

    override fun dismiss() {
        // Passing null removes all pending messages and callbacks of the handler.
        timeout?.handler?.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    // Pins the dialog to the bottom, leaving the given offset of the screen height uncovered.
    fun setHeightOffset(offset: Int): LoadingDialog {
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.gravity = Gravity.BOTTOM
        // Height is the real screen height minus the offset; for example, a 2400-pixel screen with
        // offset 300 gives a 2100-pixel dialog.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight(window) - offset)
        window?.setWindowAnimations(R.style.DialogFadeInAnimation)
        return this
    }

    fun setMessage(resId: Int): LoadingDialog {
        val view = messageView
        if (view != null) {
            view.text = StringFormatter.format(context.getString(resId))
        }
        return this
    }

    private fun screenHeight(window: Window?): Int {
        val wm = window?.windowManager
        val display = wm?.defaultDisplay
        val size = Point()
        // getRealSize reports the full display size without subtracting system decorations such as
        // the navigation bar.
        display?.getRealSize(size)
        return size.y
    }
}
