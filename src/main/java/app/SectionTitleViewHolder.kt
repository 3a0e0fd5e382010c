/*
 * View holder whose item view is the SectionTitle, kept as a public property.
 */
package app

import androidx.recyclerview.widget.RecyclerView
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle

class SectionTitleViewHolder internal constructor(val sectionTitle: SectionTitle) :
    RecyclerView.ViewHolder(sectionTitle)
