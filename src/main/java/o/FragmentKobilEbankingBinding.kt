/*
 * Inflates fragment_kobil_ebanking against an optional parent without attaching it. It then
 * requires the contractNumber input and the contractNumberLayout view, in that order. A missing
 * view raises a NullPointerException carrying the resource name from getResourceName. The binding
 * exposes the LinearLayout root with both views, and because the constructor is private, inflate
 * is the only way to obtain one.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class FragmentKobilEbankingBinding private constructor(
    val rootView: LinearLayout,
    val contractNumber: TextInputEditText, val contractNumberLayout: TextInputLayout
) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): FragmentKobilEbankingBinding {
            val rootView = inflater.inflate(R.layout.fragment_kobil_ebanking, parent, false)
            val contractNumber = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.contractNumber)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.contractNumber)
                        )
            // This view is checked after contractNumber, so when both are absent the error names
            // contractNumber.
            val contractNumberLayout =
                ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.contractNumberLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                rootView.resources.getResourceName(R.id.contractNumberLayout)
                            )
            // The binding is built only once every lookup has passed, and the root cast requires a
            // LinearLayout top element.
            return FragmentKobilEbankingBinding(
                rootView as LinearLayout,
                contractNumber, contractNumberLayout
            )
        }
    }
}
