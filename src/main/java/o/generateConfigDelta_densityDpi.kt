package o

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment

abstract class generateConfigDelta_densityDpi : RegistrationFragment() {

    private lateinit var extraCallbackWithResult: getSelectedTab

    /**
     * This throws if called before onViewCreated, because the lateinit binding is assigned there.
     */
    fun requestPostMessageChannelWithExtras(): getSelectedTab {
        return extraCallbackWithResult
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extraCallbackWithResult = getSelectedTab.extraCallback(view)
        this.extraCallbackWithResult = extraCallbackWithResult

        extraCallbackWithResult.onMessageChannelReady.setOnClickListener {
            generateConfigDelta_densityDpi.onMessageChannelReady(this)
        }
        extraCallbackWithResult.onNavigationEvent.setOnClickListener {
            generateConfigDelta_densityDpi.extraCallback(this)
        }
    }

    protected abstract fun extraCallbackWithResult()

    /**
     * The primary button's enabled state gates both taps and the keyboard submit path below.
     */
    final override fun extraCallback(extraCallback: Boolean) {
        requestPostMessageChannelWithExtras().onMessageChannelReady.setEnabled(extraCallback)
    }

    companion object {

        @JvmStatic
        fun onMessageChannelReady(fragment: generateConfigDelta_densityDpi) {
            fragment.extraCallbackWithResult()
        }

        @JvmStatic
        fun extraCallback(fragment: generateConfigDelta_densityDpi) {
            fragment.requestPostMessageChannel()
        }

        @JvmStatic
        fun onMessageChannelReady(fragment: generateConfigDelta_densityDpi, i: Int, keyEvent: KeyEvent?): Boolean {
            // Key events only count on ACTION_DOWN (0) with KEYCODE_ENTER (66), so a single Enter
            // press does not submit twice on key up.
            if (i == 4 || i == 5 || keyEvent != null && keyEvent.action == 0 && keyEvent.keyCode == 66) {
                val extraCallbackWithResult = fragment.requestPostMessageChannelWithExtras()
                val onMessageChannelReady = extraCallbackWithResult.onMessageChannelReady
                // A disabled button also blocks keyboard submission, so both paths follow the same
                // rule.
                if (onMessageChannelReady.isEnabled()) {
                    fragment.extraCallbackWithResult()
                    return true
                }
            }

            // Returning false lets the system handle any other action or key.
            return false
        }
    }
}
