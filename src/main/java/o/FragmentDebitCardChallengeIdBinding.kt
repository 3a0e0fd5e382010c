/*
 * Inflates fragment_debit_card_challenge_id against an optional parent without attaching it, and
 * binds its LinearLayout root plus the cardId TextInputEditText.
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

class FragmentDebitCardChallengeIdBinding private constructor(
    val rootView: LinearLayout,
    val cardId: TextInputEditText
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
        ): FragmentDebitCardChallengeIdBinding {
            val rootView =
                inflater.inflate(R.layout.fragment_debit_card_challenge_id, parent, false)
            // A missing cardId view makes inflate throw a NullPointerException whose message ends
            // with the resource name, so no binding is ever created with a null field.
            val cardId = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.cardId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardId)
                )
            // Casting the root assumes the layout's top element is a LinearLayout; any other type
            // throws ClassCastException.
            return FragmentDebitCardChallengeIdBinding(
                rootView as LinearLayout,
                cardId
            )
        }
    }
}
