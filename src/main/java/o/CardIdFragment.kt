/*
 * Registration step where the user types a debit card number through a mask of four groups of
 * three digits. Each edit clears the error and enables the primary button only when the masked
 * text is complete. Next sends the digits without spaces to the CardIdPresenter, and refresh
 * reports an invalid card.
 */
package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R

class CardIdFragment : RegistrationStepFragment(), CardIdView {

    private var binding: CardIdBinding? = null
    private lateinit var cardIdInput: EditText
    private var maxLength: Int = 0
    private lateinit var errorView: TextView
    private lateinit var adapter: CardIdPresenter

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardIdBinding.inflate(inflater, container)
        // requires an attached fragment
        resources
        // Equals the length of FORMAT: 12 digits plus 3 spaces.
        maxLength = 15
        cardIdInput = binding!!.cardIdInput as EditText
        val layout = ErrorTextBinding.bind(binding!!.rootView as View)
        errorView = layout.errorText
        return binding!!.rootView as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardIdInput.setOnEditorActionListener(NextEditorActionListener(this))
        showHeaderTexts(R.string.pf_registration_title_card_id, R.string.pf_registration_description_card_id)
        cardIdInput.addTextChangedListener(object : MaskTextWatcher(cardIdInput, FORMAT), TextWatcher {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                errorView.text = null
                // Example: "123 456 789 012" has 15 characters and enables the button; "123 456"
                // has 7 and disables it.
                requestPostMessageChannelWithExtras().btnPrimary.isEnabled = cardIdInput.text.length == maxLength
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be a CardIdPresenter; otherwise the cast throws.
        adapter = presenter as CardIdPresenter
    }

    override fun onNextClicked() {
        setLoading(false)
        showLoading()
        // Whitespace is stripped, so "123 456 789 012" is submitted as "123456789012".
        val trim = cardIdInput.text.toString().trim { it <= ' ' }.replace("\\s+".toRegex(), "")
        adapter.submitCardId(trim)
    }

    override fun refresh() {
        // Undoes the loading set up in onNextClicked and shows the invalid debit card message
        // under the input.
        dismissLoadingDialog()
        setLoading(false)
        errorView.setText(R.string.registration_error_invalid_debit_card)
    }

    companion object {
        private const val FORMAT = "### ### ### ###"
    }
}
