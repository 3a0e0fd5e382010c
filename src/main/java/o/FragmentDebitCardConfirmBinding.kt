/*
 * Inflates fragment_debit_card_confirm against an optional parent without attaching it, and binds
 * the LinearLayout root and the challengeNumber TextInputEditText.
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

class FragmentDebitCardConfirmBinding private constructor(
    val rootView: LinearLayout,
    val challengeNumber: TextInputEditText
) :
    ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): FragmentDebitCardConfirmBinding {
            // With attachToRoot false the returned root is not yet inside parent; a non-null
            // parent only decides the layout params.
            val rootView =
                inflater.inflate(R.layout.fragment_debit_card_confirm, parent, false)
            // If no view has the challengeNumber ID, inflate throws a NullPointerException naming
            // it, so the binding's field is never null.
            val challengeNumber =
                ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.challengeNumber)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                rootView.resources.getResourceName(R.id.challengeNumber)
                    )
            return FragmentDebitCardConfirmBinding(
                rootView as LinearLayout,
                challengeNumber
            )
        }
    }
}
