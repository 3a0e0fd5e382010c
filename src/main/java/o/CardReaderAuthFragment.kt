package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import common.RegistrationHeaderBinding

/**
 * The card reader flow's step after the card number: the user confirms the login with the card
 * reader, then goes on.
 */
class CardReaderAuthFragment : generateConfigDelta_densityDpi() {

    private var binding: RegistrationHeaderBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_registration_step, container, false)
        binding = RegistrationHeaderBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.registration_title_card_reader_auth, R.string.registration_description_card_reader_auth)
    }

    override fun onNextClicked() {
        onResult(null)
    }
}
