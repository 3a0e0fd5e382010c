/*
 * Finds the emoji TextView inside a list item's view, stores it in the view holder's emojiTextView
 * field, and nulls it again on unbind. The class has no parent binding, so unbind clears only this
 * one field.
 */
package ch.melrivel.payment.ui.activities.p2p.emojilist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class EmojiViewHolder_ViewBinding implements Unbinder {
    private EmojiViewHolder target;

    public EmojiViewHolder_ViewBinding(
            EmojiViewHolder target,
            View source
    ) {
        this.target = target;

        target.emojiTextView = Utils.findRequiredViewAsType(source, R.id.emojiTextView, "field 'emojiTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        EmojiViewHolder target = this.target;
        // This guard rejects a second unbind, since the first call sets target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.emojiTextView = null;
    }
}
