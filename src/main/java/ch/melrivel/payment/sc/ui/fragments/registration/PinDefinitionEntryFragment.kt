package ch.melrivel.payment.sc.ui.fragments.registration

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import common.TextWatcherAdapter
import javax.inject.Inject
import o.FragmentPinDefinitionEntryBinding
import o.PinValidator
import o.RegistrationService
import o.RegistrationStepFragment

/**
 * Sign-up step where the user defines the app's PIN: the PIN and its repetition are checked with the
 * PIN rules, Next is enabled only for a valid pair, and the PIN is registered through the presenter.
 */
open class PinDefinitionEntryFragment : RegistrationStepFragment() {

    @Inject
    lateinit var pinValidator: PinValidator

    private var binding: FragmentPinDefinitionEntryBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPinDefinitionEntryBinding.inflate(inflater, container)
        val watcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                validateInputs()
            }
        }
        binding!!.newPinInput.addTextChangedListener(watcher)
        binding!!.newPinConfirmInput.addTextChangedListener(watcher)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_pin_definition, R.string.registration_description_pin_definition)
        setLoading(false)
    }

    /** Shows the rules' messages under the fields and enables Next for a valid pair only. */
    protected fun validateInputs() {
        val binding = binding ?: return
        val result = pinValidator.validate(pin(), binding.newPinConfirmInput.text.toString())
        binding.newPinLayout.error = result.pinError
        binding.newPinConfirmLayout.error = result.confirmationError
        setLoading(result.isValid())
    }

    protected fun pin(): String = binding!!.newPinInput.text.toString()

    override fun onNextClicked() {
        setLoading(false)
        showLoading()
        presenterAs<RegistrationService>().registerPin(pin())
    }
}
