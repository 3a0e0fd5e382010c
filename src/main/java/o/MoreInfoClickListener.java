package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment;

/**
 * The third-party offers step's "more information" link: it tracks the tap and opens the link in a
 * custom tab.
 */
public final class MoreInfoClickListener implements View.OnClickListener {
    private final ThirdPartyOffersFragment fragment;
    private final String link;

    public MoreInfoClickListener(ThirdPartyOffersFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        fragment.analyticsService.trackEvent("moreInformation", fragment);
        fragment.customTabHelper.openUrl(link);
    }
}
