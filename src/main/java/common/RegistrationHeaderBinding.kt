/*
 * bind looks up both text views by id under the given root and wraps them with that root, which
 * getRoot hands back; the private constructor leaves bind as the only way to build one.
 */
package common

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

/**
 * The title and body of a registration step's header, found in the step's view.
 */
class RegistrationHeaderBinding private constructor(
    private val rootView: View,
    val textTitle: TextView,
    val textBody: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): RegistrationHeaderBinding {
            // A layout lacking either id fails here with a NullPointerException naming the missing
            // resource, so both fields are never null.
            val textTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.textTitle)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textTitle))
            val textBody = ViewBindings.findChildViewById<TextView>(rootView, R.id.textBody)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.textBody))
            return RegistrationHeaderBinding(rootView, textTitle, textBody)
        }
    }
}
