/*
 * Binds and clears the ViewHolder's country TextView. The constructor finds it by R.id.country and
 * fails if the view lacks it.
 */
package ch.melrivel.payment.ui.components.countries

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ch.melrivel.payment.R

internal class `CountryArrayAdapter$ViewHolder_ViewBinding`(target: CountryArrayAdapter.ViewHolder, view: View) : Unbinder {
    private var target: CountryArrayAdapter.ViewHolder? = target

    override fun unbind() {
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        // The bound view is a non-null lateinit property, so its field is cleared directly
        CountryArrayAdapter.ViewHolder::class.java.getField("country").set(target, null)
        // Clearing target makes any later unbind call throw.
        target = null
    }

    init {
        target.country = Utils.findRequiredViewAsType(view, R.id.country, "field 'country'", TextView::class.java)
    }
}
