/*
 * Shows each country item as one TextView row, recycling rows through a ViewHolder kept in the
 * view's tag. The filter never narrows the list, and Divider rows are disabled so they cannot be
 * picked.
 */
package ch.melrivel.payment.ui.components.countries

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ch.melrivel.payment.R

class CountryArrayAdapter(context: Context, val items: List<Item>) : ArrayAdapter<Item>(context, R.layout.component_country_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // A new row is inflated and its ViewHolder stored in the tag. A recycled row reuses that
        // holder, so every convertView must come from this method.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.component_country_item, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // Country rows show their name, and the Divider shows its dash text.
        viewHolder.country.text = getItem(position)!!.text
        return view
    }

    private val countryFilter = object : Filter() {
        // Turns a chosen result into text: the country name, the divider text, or empty for
        // anything else.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return when (resultValue) {
                is Item.Country -> resultValue.name
                is Item.Divider -> resultValue.text
                else -> ""
            }
        }

        // Returns every item whatever the constraint, so typing never hides countries.
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()
    }

    override fun getFilter(): Filter = countryFilter

    /**
     * Keeps the divider row from being clicked or selected.
     */
    override fun isEnabled(position: Int): Boolean = getItem(position) !is Item.Divider

    internal class ViewHolder(view: View) {
        @BindView(R.id.country)
        lateinit var country: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }
}
