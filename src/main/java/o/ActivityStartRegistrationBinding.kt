/*
 * Inflates activity_start_registration without a parent and requires the startRegistration button
 * to be present. It wraps the FrameLayout root and that button in a binding whose getRoot returns
 * the root.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

class ActivityStartRegistrationBinding private constructor(val rootView: FrameLayout, val startRegistration: Button) :
    ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityStartRegistrationBinding {
            val rootView = inflater.inflate(R.layout.activity_start_registration, null, false)
            // findChildViewById returns null when no view has this ID, and that becomes a
            // NullPointerException carrying the resource name in package:id/name form.
            val startRegistration = ViewBindings.findChildViewById<Button>(rootView, R.id.startRegistration)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.startRegistration)
                )
            return ActivityStartRegistrationBinding(rootView as FrameLayout, startRegistration)
        }
    }
}
