/*
 * Input screen for a challenge code. onCreateView inflates the binding, sets the accepted length
 * to 7–11 and watches edits. Each edit re-checks whether Continue is enabled and clears any error.
 * onSubmit strips whitespace and hands the code to the presenter obtained in onAttach. The
 * presenter can answer with showWrongChallengeError. The binding exists only between onCreateView
 * and onDestroyView.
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
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.bcv.melrivel.R

class ChallengeFragment : BaseInputFragment(), ChallengeConfirmationView {
    private var binding: ChallengeBinding? = null

    private lateinit var errorView: TextView
    private lateinit var editText: EditText

    private var presenter: ChallengePresenter? = null

    private var minLength = 0
    private var maxLength = 0

    override fun getViewBinding(): ViewBinding {
        // Throws NullPointerException if asked outside the view's lifetime, since onDestroyView
        // nulls the binding.
        return binding!!
    }

    private fun updateState() {
        val enteredText = editText.text
        // Both bounds are inclusive: 6 characters keeps Continue disabled, 7 to 11 enables it, 12
        // disables it again.
        setContinueEnabled(enteredText.length >= minLength && enteredText.length <= maxLength)
        // Any edit removes the message set by showWrongChallengeError.
        errorView.text = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChallengeBinding.inflate(inflater, container)
        resources
        minLength = 7
        resources
        maxLength = 11

        editText = binding!!.input
        errorView = ErrorLabelBinding.bind(binding!!.root).errorText

        // The watcher is added after minLength and maxLength are set, so updateState never sees
        // the zero defaults.
        editText.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editText.setOnEditorActionListener(ChallengeEditorActionListener(this))
        setHeader(R.string.pf_registration_title_challenge, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A listener of another type throws ClassCastException here; onSubmit relies on this value
        // being set.
        presenter = requireListener() as ChallengePresenter?
    }

    override fun onSubmit() {
        // Blocks a second submit; Continue comes back only when an edit runs updateState.
        setContinueEnabled(false)
        hideKeyboard()
        // Example: " 12 34 567 " becomes "1234567".
        val challenge = editText.text.toString().trim().replace("\\s+".toRegex(), "")
        presenter!!.onChallengeEntered(challenge)
    }

    override fun showWrongChallengeError() {
        errorView.setText(R.string.pf_registration_error_wrong_confirmation)
        showInputError()
        // Stays disabled after a wrong code until the user changes the text.
        setContinueEnabled(false)
    }
}
