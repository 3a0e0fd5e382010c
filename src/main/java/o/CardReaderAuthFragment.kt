package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import common.RegistrationHeaderBinding

/**
 * The card reader flow's step after the card number: the user types the code the card reader shows
 * for the challenge and the PIN, and the debit card presenter registers with them (the user, or
 * re-boarding the device); its answer ends the step.
 */
class CardReaderAuthFragment : RegistrationStepFragment() {

    private var binding: RegistrationHeaderBinding? = null
    private lateinit var codeInput: EditText
    private lateinit var pinInput: EditText

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_reader_auth, container, false)
        binding = RegistrationHeaderBinding.bind(view)
        codeInput = view.findViewById(R.id.cardReaderCode)
        pinInput = view.findViewById(R.id.pin)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_card_reader_auth, R.string.registration_description_card_reader_auth)
        // Next once the code has 7 to 11 characters (as the tree's challenge entry takes it) and a PIN is typed.
        val update = { _: Any? -> setLoading(code().length in 7..11 && pinInput.text.isNotEmpty()) }
        codeInput.doAfterTextChanged(update)
        pinInput.doAfterTextChanged(update)
        update(null)
    }

    private fun code() = codeInput.text.toString().replace("\\s+".toRegex(), "")

    override fun onNextClicked() {
        setLoading(false)
        showLoading()
        presenterAs<FormCallback>().register(code(), pinInput.text.toString(), null)
    }
}
