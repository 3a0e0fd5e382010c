/*
 * View holder for section-header rows in the UOF connection list. Both bind and update copy the
 * item's sectionTitle into the view's header description, so a fresh bind and an update show the
 * same text.
 */
package o;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle;

public final class SectionTitleUpdater extends UOFConnectionViewHolder {
    /**
     * The same view that is passed to the superclass, kept with its concrete type so that
     * setHeaderDescription can be called.
     */
    private final SectionTitle sectionTitle;

    public SectionTitleUpdater(SectionTitle sectionTitle) {
        super(sectionTitle);
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final void bind(UOFConnectionListItem item) {
        this.sectionTitle.setHeaderDescription(item.sectionTitle);
    }

    @Override
    public final void update(UOFConnectionListItem item) {
        this.sectionTitle.setHeaderDescription(item.sectionTitle);
    }
}
