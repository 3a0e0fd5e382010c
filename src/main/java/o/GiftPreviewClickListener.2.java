/*
 * Click listener that forwards every click on its view to the fragment's static onPreviewClicked
 * handler, passing the fragment it was created with.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.giftpreview.GiftPreviewFragment;

public final class GiftPreviewClickListener implements View.OnClickListener {
    private GiftPreviewFragment fragment;

    public GiftPreviewClickListener(GiftPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        GiftPreviewFragment.onPreviewClicked(this.fragment);
    }
}
