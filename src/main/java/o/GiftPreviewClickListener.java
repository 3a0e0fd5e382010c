/*
 * Click listener that sends every click to the static GiftPreviewFragment.handleClick, with the
 * fragment and id captured at construction.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.giftpreview.GiftPreviewFragment;

public final class GiftPreviewClickListener implements View.OnClickListener {

    private GiftPreviewFragment fragment;
    private String id;

    public GiftPreviewClickListener(GiftPreviewFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored fragment and id are passed on.
        GiftPreviewFragment.handleClick(fragment, id);
    }
}
