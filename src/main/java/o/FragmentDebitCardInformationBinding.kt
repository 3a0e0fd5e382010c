/*
 * Inflates fragment_debit_card_information against an optional parent without attaching it. It
 * then resolves seven child views in order: cardImage, cardNumber, cardNumberInfo,
 * cardNumberLayout, dateOfBirth, dateOfBirthLayout and ibanNumber. The first view not found stops
 * inflate with a NullPointerException naming its ID, so no binding is ever built with a gap. The
 * binding keeps the LinearLayout root and all seven views, including the TextInputLayout views
 * cardNumberLayout and dateOfBirthLayout next to the matching input fields.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Fields follow the lookup order in inflate, and the constructor is private, so instances only
 * come from inflate.
 */
class FragmentDebitCardInformationBinding private constructor(
    val rootView: LinearLayout,
    val cardImage: ImageView, val cardNumber: TextInputEditText, val cardNumberInfo: TextView,
    val cardNumberLayout: TextInputLayout, val dateOfBirth: TextInputEditText,
    val dateOfBirthLayout: TextInputLayout, val ibanNumber: TextInputEditText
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
        ): FragmentDebitCardInformationBinding {
            val rootView =
                inflater.inflate(R.layout.fragment_debit_card_information, parent, false)
            // Lookups run top to bottom. For example, a layout lacking both cardNumberInfo and
            // ibanNumber fails on cardNumberInfo, the third lookup, and never reaches ibanNumber.
            val cardImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.cardImage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardImage)
                )
            val cardNumber = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.cardNumber)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardNumber)
                )
            val cardNumberInfo = ViewBindings.findChildViewById<TextView>(rootView, R.id.cardNumberInfo)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardNumberInfo)
                )
            // cardNumberLayout and dateOfBirthLayout have their own IDs, so each needs a lookup
            // separate from its matching input field.
            val cardNumberLayout = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.cardNumberLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardNumberLayout)
                )
            val dateOfBirth = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.dateOfBirth)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.dateOfBirth)
                )
            val dateOfBirthLayout = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.dateOfBirthLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.dateOfBirthLayout)
                )
            // ibanNumber is the last required view. Only after it is found does the root cast run,
            // which throws ClassCastException for any root type other than LinearLayout.
            val ibanNumber = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.ibanNumber)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.ibanNumber)
                )
            return FragmentDebitCardInformationBinding(
                rootView as LinearLayout,
                cardImage, cardNumber, cardNumberInfo,
                cardNumberLayout,
                dateOfBirth, dateOfBirthLayout, ibanNumber
            )
        }
    }
}
