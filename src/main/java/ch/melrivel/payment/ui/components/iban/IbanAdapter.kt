/*
 * Backs a drop-down list of IBAN strings, each shown in the component_iban_item row layout with
 * its text in the iban view, and shows the row's title only above the first entry.
 */
package ch.melrivel.payment.ui.components.iban

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ch.melrivel.payment.R

internal class IbanAdapter(context: Context, items: MutableList<String>) :
    ArrayAdapter<String>(
        context,
        R.layout.component_iban_item,
        R.id.iban, items
    ) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // ArrayAdapter recycles row views, so both cases must set the visibility, or a reused
        // first row would keep its title further down.
        view.findViewById<TextView>(R.id.title).visibility =
            if (position == 0) View.VISIBLE else View.GONE
        return view
    }
}
