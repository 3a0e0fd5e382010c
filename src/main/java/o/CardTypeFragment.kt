/*
 * Registration step that chooses between two debit card types with two radio buttons. Checking
 * either one calls setLoading(true). Next calls setLoading(false) and hands the choice on as a
 * boolean in the result bundle.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R
import o.DebitCardTypeSelectionBinding as CardTypeBinding

class CardTypeFragment : RegistrationStepFragment() {

    private var binding: CardTypeBinding? = null

    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardTypeBinding.inflate(inflater, container)
        binding!!.vPayMaestro.setOnCheckedChangeListener(CardTypeCheckedChangeListener(this))
        binding!!.visaMastercard.setOnCheckedChangeListener(CardTypeListener(this))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeaderTexts(R.string.rf_registration_title_card_type_selection, 0)
    }

    override fun onNextClicked() {
        setLoading(false)
        val bundle = Bundle()
        // True only when visaMastercard is checked; false when vPayMaestro is checked or nothing
        // is.
        bundle.putBoolean("args_card_type_visa_mastercard", binding!!.visaMastercard.isChecked)
        onResult(bundle)
    }

    companion object {

        @JvmStatic
        fun onOtherCardTypeChecked(fragment: CardTypeFragment, isChecked: Boolean) {
            if (isChecked) fragment.setLoading(true)
        }

        @JvmStatic
        fun onVisaMastercardChecked(fragment: CardTypeFragment, isChecked: Boolean) {
            if (isChecked) fragment.setLoading(true)
        }
    }
}
