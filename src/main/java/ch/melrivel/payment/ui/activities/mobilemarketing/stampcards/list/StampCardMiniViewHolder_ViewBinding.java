/*
 * Looks up the merchant box, logo, merchant name text and stamp counter in a tile's view and
 * assigns them to the holder's public fields; unbind sets all four back to null. The holder fields
 * are usable only between construction and unbind, and a second unbind throws.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class StampCardMiniViewHolder_ViewBinding implements Unbinder {
    private StampCardMiniViewHolder target;

    public StampCardMiniViewHolder_ViewBinding(StampCardMiniViewHolder stampCardMiniViewHolder, View view) {
        this.target = stampCardMiniViewHolder;
        // Each lookup throws if its id is missing or has another type, so a layout lacking any of
        // the four ids fails here instead of at first use.
        stampCardMiniViewHolder.merchantHolder = Utils.findRequiredViewAsType(view, R.id.merchantHolder, "field 'merchantHolder'", FrameLayout.class);
        stampCardMiniViewHolder.merchantLogo = Utils.findRequiredViewAsType(view, R.id.merchantLogo, "field 'merchantLogo'", ImageView.class);
        stampCardMiniViewHolder.merchantNameTextView = Utils.findRequiredViewAsType(view, R.id.merchantName, "field 'merchantNameTextView'", TextView.class);
        stampCardMiniViewHolder.counterTextView = Utils.findRequiredViewAsType(view, R.id.stampCardCounter, "field 'counterTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StampCardMiniViewHolder stampCardMiniViewHolder = this.target;
        if (stampCardMiniViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeat call hits the check above.
        this.target = null;
        stampCardMiniViewHolder.merchantHolder = null;
        stampCardMiniViewHolder.merchantLogo = null;
        stampCardMiniViewHolder.merchantNameTextView = null;
        stampCardMiniViewHolder.counterTextView = null;
    }
}
