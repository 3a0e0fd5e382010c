/*
 * Inflates the activity_final_step layout without a parent. It then checks that the body,
 * nextButton and title views exist, and throws a NullPointerException naming the first missing ID.
 * The binding keeps only the RelativeLayout root and nextButton, and getRoot returns that root.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

class ActivityFinalStepBinding private constructor(val rootView: RelativeLayout, val nextButton: Button) :
    ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFinalStepBinding {
            // A null parent means the root's own layout_ attributes are not resolved against any
            // container, and nothing is attached.
            val rootView = inflater.inflate(R.layout.activity_final_step, null, false)
            val body = ViewBindings.findChildViewById<TextView>(rootView, R.id.body)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.body)
                )
            val nextButton = ViewBindings.findChildViewById<Button>(rootView, R.id.nextButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.nextButton)
                )
            // The title ID comes from coil.base.R, not the app's R, so a view with that ID must
            // exist in this layout or inflate throws.
            val title = ViewBindings.findChildViewById<TextView>(rootView, coil.base.R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(coil.base.R.id.title)
                )
            return ActivityFinalStepBinding(rootView as RelativeLayout, nextButton)
        }
    }
}
