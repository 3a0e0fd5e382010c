package ch.melrivel.payment.sc.ui.fragments.registration

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import common.TextWatcherAdapter
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import o.NextEditorActionListener
import o.PinEntryBinding
import o.PinEntryCancelListener
import o.PinEntryFragmentClickListener
import o.PinValidator
import o.RegistrationService
import o.RegistrationStepFragment

/**
 * Sign-in step where the user enters the PIN of the account being moved to this device. A forgotten
 * PIN switches the flow to the re-boarding with a PIN reset, whose step takes this one's place.
 */
class PinEntryFragment : RegistrationStepFragment() {

    @Inject
    lateinit var pinValidator: PinValidator

    private var binding: PinEntryBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinEntryBinding.inflate(inflater, container)
        binding!!.pinForgottenButton.setOnClickListener(PinEntryFragmentClickListener(this))
        binding!!.pin.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setLoading(pinValidator.validate(s.toString()).isValid())
            }
        })
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pin.setOnEditorActionListener(NextEditorActionListener(this))
        showHeaderTexts(R.string.registration_title_pin_entry, R.string.registration_description_pin_entry)
        setLoading(false)
    }

    override fun onNextClicked() {
        setLoading(false)
        showLoading()
        presenterAs<RegistrationService>().registerPin(binding!!.pin.text.toString())
    }

    companion object {
        /** The forgotten-PIN button asks whether to reset the PIN. */
        @JvmStatic
        fun onActionButtonClicked(fragment: PinEntryFragment) {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.registration_title_pin_forgotten)
                .setMessage(R.string.registration_description_pin_forgotten)
                .setPositiveButton(R.string.registration_button_pin_reset) { _, _ -> resetPin(fragment) }
                .setNegativeButton(R.string.button_cancel, PinEntryCancelListener())
                .show()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /**
         * The flow becomes the sign-in with a PIN reset, whose step stands where this one stands; an
         * offset of -1 shows the step at the current index again.
         */
        private fun resetPin(fragment: PinEntryFragment) {
            fragment.container?.setRegistrationType(RegistrationType.SIGN_IN_WITH_PIN_RESET)
            fragment.navigateToStep(-1)
        }
    }
}
