/*
 * Inflates fragment_authentication_selection against an optional parent without attaching it, then
 * looks up appButton and cardReaderButton in that order. Each lookup throws a NullPointerException
 * naming the missing ID, so a layout lacking both buttons reports appButton. The binding keeps the
 * LinearLayout root and both buttons.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

class FragmentAuthenticationSelectionBinding private constructor(
    val rootView: LinearLayout,
    val appButton: Button, val cardReaderButton: Button
) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): FragmentAuthenticationSelectionBinding {
            // Here parent only supplies layout params; with attachToRoot false the caller still
            // has to add the returned view to a container.
            val rootView =
                inflater.inflate(R.layout.fragment_authentication_selection, parent, false)
            val appButton = ViewBindings.findChildViewById<Button>(rootView, R.id.appButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.appButton)
                        )
            val cardReaderButton = ViewBindings.findChildViewById<Button>(rootView, R.id.cardReaderButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.cardReaderButton)
                        )
            // The root must be a LinearLayout, or the cast throws ClassCastException after both
            // lookups have succeeded.
            return FragmentAuthenticationSelectionBinding(
                rootView as LinearLayout,
                appButton,
                cardReaderButton
            )
        }
    }
}
