/*
 * Shows the first onboarding screen. onCreate attaches listener objects built around this activity
 * to the two continue buttons and the title image. It then posts an OnboardingServiceRunnable to
 * the content view, or calls onboardingService.prepare() directly when that view is missing.
 * getRoute and isTrackable identify the screen to routing and tracking.
 */
package ch.melrivel.payment.ui.activities.onboarding;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

import javax.inject.Inject;

import o.AnalyticsService;
import o.BackClickListener;
import o.ClickCounter;
import o.OnboardingService;
import o.PrimaryClickListener;
import o.Routable;
import o.ContentLayout;
import o.OnboardingServiceRunnable;

@ContentLayout(R.layout.activity_onboarding_intro)
public class OnboardingIntroActivity extends BaseActivity implements Routable {

    @Inject
    public OnboardingService onboardingService;
    @Inject public AnalyticsService analyticsService;

    @BindView(R.id.continueButtons) TwoButtons continueButtons;
    @BindView(R.id.titleImage)
    ImageView titleImage;

    public int tapCount = 0;
    public boolean leaving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listeners below dereference continueButtons and titleImage, so both must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
        continueButtons.getBtnPrimary().setOnClickListener(new PrimaryClickListener(this));
        continueButtons.getBtnSecondary().setOnClickListener(new BackClickListener(this));
        titleImage.setOnClickListener(new ClickCounter(this));
        // The content view is looked up twice. If it is absent there is no view to post to, so
        // preparation runs at once on this thread instead of being queued.
        if (findViewById(android.R.id.content) != null) {
            findViewById(android.R.id.content).post(new OnboardingServiceRunnable(this));
        } else {
            onboardingService.prepare();
        }
    }


    @Override
    public final String getRoute() {
        return "/onboarding/rightApp";
    }

    @Override
    public final boolean isTrackable() {
        return true;
    }
}
