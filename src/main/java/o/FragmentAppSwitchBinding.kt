/*
 * Inflates fragment_app_switch, optionally against a parent but never attached, and wraps its
 * LinearLayout root; the binding looks up no child views.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R

class FragmentAppSwitchBinding private constructor(val rootView: LinearLayout) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): FragmentAppSwitchBinding {
            val rootView = inflater.inflate(R.layout.fragment_app_switch, parent, false)
            // A null result throws NullPointerException with the message rootView before the
            // LinearLayout cast is tried.
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            return FragmentAppSwitchBinding(
                rootView as LinearLayout
            )
        }
    }
}
