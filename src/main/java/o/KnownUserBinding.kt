/*
 * View binding for the fragment_known_user layout. inflate builds the view tree and looks up the
 * two radio buttons and the phone number text, and the binding exposes them together with the
 * root. The constructor is private, so inflate is the only way to obtain a binding.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

class KnownUserBinding private constructor(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val no: RadioButton,
    @JvmField val phoneNumber: TextView,
    @JvmField val yes: RadioButton,
) : ViewBinding {
    override fun getRoot(): View {
        return this.rootLayout
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): KnownUserBinding {
            // attachToRoot is false, so parent only supplies layout params; the returned root must
            // be added to a parent separately.
            val view: View = inflater.inflate(R.layout.fragment_known_user, parent, false)
            // Children are checked in the order no, phoneNumber, yes, so only the first missing
            // one is named in the exception.
            val button: RadioButton? = ViewBindings.findChildViewById(view, R.id.no)
            if (button != null) {
                val appCompatTextView: TextView? = ViewBindings.findChildViewById(view, R.id.phoneNumber)
                if (appCompatTextView != null) {
                    val radioButton: RadioButton? = ViewBindings.findChildViewById(view, R.id.yes)
                    if (radioButton != null) {
                        // This throws ClassCastException if the layout's root view is not a
                        // LinearLayout.
                        return KnownUserBinding(view as LinearLayout, button, appCompatTextView, radioButton)
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.yes))
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phoneNumber))
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.no))
        }
    }
}
