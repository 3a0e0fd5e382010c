/*
 * Shows a stamp-card screen whose single button hands its clicks to a StampCardsTurnOnListener
 * built with this fragment. On each resume, when the host is a NavigationBaseActivity, it puts the
 * stamp-card header string into both the toolbar title view and the activity title. It reports
 * itself for tracking under the path /stampcards/activated.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.fragments.BaseFragment;

import javax.inject.Inject;

import common.AnalyticsService;
import o.ContentLayout;
import common.NavigationCoordinator;

import core.ResourceProvider;

import o.StampCardsTurnOnListener;
import o.TrackedScreen;

@ContentLayout(R.layout.fragment_stamp_cards_accept_third_party)
public class StampCardsAcceptThirdPartyFragment extends BaseFragment implements TrackedScreen {
    @Inject
    public AnalyticsService analyticsService;
    @Inject
    public ResourceProvider contextWrapper;
    @Inject
    public NavigationCoordinator.Presenter coordinatorPresenter;
    @BindView(R.id.goToThirdPartyButton)
    Button goToThirdPartyButton;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listener is set each time the view is created, so a recreated view gets a fresh
        // listener bound to this fragment.
        this.goToThirdPartyButton.setOnClickListener(new StampCardsTurnOnListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // With any other host activity, neither the toolbar text nor the activity title is
        // changed.
        if (getActivity() instanceof NavigationBaseActivity) {
            Activity activity = (NavigationBaseActivity) getActivity();
            String string = this.contextWrapper.getString(R.string.pkapp_stampcard_header);
            TextView textView = (TextView) activity.findViewById(R.id.toolbarTitleText);
            // The activity title below is still set when the layout has no toolbarTitleText view.
            if (textView != null) {
                textView.setText(string);
            }
            activity.setTitle(string);
        }
    }

    @Override // o.TrackedScreen
    public final String getScreenPath() {
        return "/stampcards/activated";
    }

    @Override // o.TrackedScreen
    public final boolean shouldTrack() {
        return true;
    }
}
