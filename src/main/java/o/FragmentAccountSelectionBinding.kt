/*
 * Inflates fragment_account_selection against an optional parent without attaching it. It requires
 * a LinearLayout with ID accountList inside, and exposes both the root and that list.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.melrivel.payment.R

class FragmentAccountSelectionBinding private constructor(
    val rootView: LinearLayout,
    val accountList: LinearLayout
) : ViewBinding {

    override fun getRoot(): View {
        return rootView
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): FragmentAccountSelectionBinding {
            // Passing parent with attachToRoot false lets the inflater build layout params for
            // parent's type but leaves the caller to add the view. A null parent skips those
            // params.
            val rootView = inflater.inflate(R.layout.fragment_account_selection, parent, false)
            val accountList = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.accountList)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.accountList)
                        )
            return FragmentAccountSelectionBinding(
                rootView as LinearLayout,
                accountList
            )
        }
    }
}
