/*
 * Inflates activity_registration_process with no parent and checks that fragmentContainer,
 * progressBar and stepLabel are present. A missing view raises a NullPointerException that names
 * its resource. The lookups run in that order, so when several views are absent the message names
 * the earliest. The binding stores only the LinearLayout root, progressBar and stepLabel.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R
import android.widget.FrameLayout

class ActivityRegistrationProcessBinding private constructor(
    val rootView: LinearLayout,
    val progressBar: ProgressBar, val stepLabel: TextView
) :
    ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRegistrationProcessBinding {
            val rootView = inflater.inflate(R.layout.activity_registration_process, null, false)
            // This view's presence is checked but the FrameLayout is not stored, so code that
            // needs it must find it through rootView.
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.fragmentContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.fragmentContainer)
                )
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.progressBar)
                )
            val stepLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.stepLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.stepLabel)
                )
            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return ActivityRegistrationProcessBinding(
                rootView as LinearLayout,
                progressBar,
                stepLabel
            )
        }
    }
}
