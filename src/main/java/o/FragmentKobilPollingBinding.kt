/*
 * Inflates fragment_kobil_polling, optionally sized for a parent but not attached to it, and wraps
 * the LinearLayout root; the binding looks up no child views.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R

class FragmentKobilPollingBinding private constructor(
    val rootView: LinearLayout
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
        ): FragmentKobilPollingBinding {
            val rootView =
                inflater.inflate(R.layout.fragment_kobil_polling, parent, false)
            // A null inflate result throws NullPointerException with the message rootView.
            // Otherwise the cast throws ClassCastException unless the root is a LinearLayout.
            if (rootView == null) {
                throw NullPointerException("rootView")
            } else {
                return FragmentKobilPollingBinding(
                    rootView as LinearLayout
                )
            }
        }
    }
}
