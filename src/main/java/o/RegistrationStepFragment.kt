package o

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import app.DualButtonBinding
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment

abstract class RegistrationStepFragment : RegistrationFragment() {

    private lateinit var extraCallbackWithResult: DualButtonBinding

    /**
     * This throws if called before onViewCreated, because the lateinit binding is assigned there.
     */
    fun requestPostMessageChannelWithExtras(): DualButtonBinding {
        return extraCallbackWithResult
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extraCallbackWithResult = DualButtonBinding.bind(view)
        this.extraCallbackWithResult = extraCallbackWithResult

        extraCallbackWithResult.btnPrimary.setOnClickListener {
            RegistrationStepFragment.onPrimaryButtonClick(this)
        }
        extraCallbackWithResult.btnSecondary.setOnClickListener {
            RegistrationStepFragment.onSecondaryButtonClick(this)
        }
    }

    protected abstract fun onNextClicked()

    // The registration session takes the flow chosen now (sign-up or sign-in) for its backend calls.
    protected fun startNewSession() {
        presenterAs<RegistrationService>().startSession(container!!.getRegistrationType())
    }

    // The known-user step goes on with the number it was given, in the flow chosen now; a bank login's presenter
    // keeps the flow in its own session.
    protected fun saveSession() {
        val bankLogin = presenter as? ListViewBase
        if (bankLogin != null) {
            bankLogin.registrationSession.current = container!!.getRegistrationType()
        } else {
            startNewSession()
        }
    }

    // The secondary button goes back through the host's back handling unless a step overrides it.
    protected open fun onNavigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * The primary button's enabled state gates both taps and the keyboard submit path below.
     */
    final override fun setLoading(extraCallback: Boolean) {
        requestPostMessageChannelWithExtras().btnPrimary.setEnabled(extraCallback)
    }

    companion object {

        @JvmStatic
        fun onPrimaryButtonClick(fragment: RegistrationStepFragment) {
            fragment.onNextClicked()
        }

        @JvmStatic
        fun onSecondaryButtonClick(fragment: RegistrationStepFragment) {
            fragment.onNavigateBack()
        }

        @JvmStatic
        fun onEditorAction(fragment: RegistrationStepFragment, i: Int, keyEvent: KeyEvent?): Boolean {
            // Key events only count on ACTION_DOWN (0) with KEYCODE_ENTER (66), so a single Enter
            // press does not submit twice on key up.
            if (i == 4 || i == 5 || keyEvent != null && keyEvent.action == 0 && keyEvent.keyCode == 66) {
                val extraCallbackWithResult = fragment.requestPostMessageChannelWithExtras()
                val onMessageChannelReady = extraCallbackWithResult.btnPrimary
                // A disabled button also blocks keyboard submission, so both paths follow the same
                // rule.
                if (onMessageChannelReady.isEnabled()) {
                    fragment.onNextClicked()
                    return true
                }
            }

            // Returning false lets the system handle any other action or key.
            return false
        }
    }
}
