/*
 * Click handler that opens a fixed URL in the custom tab controller of a loyalty card activation
 * fragment. The fragment and URL are captured when the handler is built and read on each click.
 */
package common;

import android.net.Uri;
import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

public final class LoyaltyCardLinkClickListener implements View.OnClickListener {
    private LoyaltyCardActivateFragment fragment;
    private String url;

    @Override
    public final void onClick(View view) {
        LoyaltyCardActivateFragment fragment = this.fragment;
        String url = this.url;
        // The controller is read from the fragment when the click happens, not when the handler is
        // built.
        CustomTabController customTabController = fragment.customTabController;
        Uri uri = Uri.parse(url);
        customTabController.openUrl(uri);
    }

    public LoyaltyCardLinkClickListener(LoyaltyCardActivateFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }
}
