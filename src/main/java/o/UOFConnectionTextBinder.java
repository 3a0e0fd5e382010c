/*
 * Binds a UOF connection list item to a single TextView.
 */
package o;

import android.widget.TextView;

import ch.melrivel.payment.ui.activities.settings.uof.list.UOFConnectionListItem;

public final class UOFConnectionTextBinder extends ListItemBinder<UOFConnectionListItem>
{
    private final TextView textView;
    
    public UOFConnectionTextBinder(final TextView textView) {
        super(textView);
        this.textView = textView;
    }
    
    @Override
    public void bindItem(final UOFConnectionListItem uofConnectionListItem) {
        // The item path and the section path both write the same emptySectionText field, so the
        // view shows that text whichever path the list uses.
        this.textView.setText(uofConnectionListItem.emptySectionText);
    }
    
    @Override
    public void bindSectionText(final UOFConnectionListItem uofConnectionListItem) {
        this.textView.setText(uofConnectionListItem.emptySectionText);
    }
}
