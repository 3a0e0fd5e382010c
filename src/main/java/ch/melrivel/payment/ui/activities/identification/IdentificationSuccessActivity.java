/*
 * Shows the identification confirmation full screen. Its OK button closes the screen with a
 * slide-out animation. When the launching intent asks for it, the button first opens the next
 * screen: location registration if location permission is missing, otherwise home.
 */
package ch.melrivel.payment.ui.activities.identification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;

import javax.inject.Inject;

import common.AnalyticsService;
import common.PermissionHandler;
import o.ContentLayout;
import common.ScreenTrackable;

@ContentLayout(R.layout.activity_identification_success)
public class IdentificationSuccessActivity extends BaseActivity implements ScreenTrackable {

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public PermissionHandler permissionHandler;

    @BindView(R.id.identification_confirmation_ok)
    Button btnOk;
    /**
     * Reads the intent extra at click time, not at creation.
     */
    private View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing extra counts as false, so the activity just finishes.
            if (getIntent().getBooleanExtra("extraOpenHomeActivityOnSuccess", false)) {
                final Intent intent = new Intent();
                if (!permissionHandler.hasPermission(IdentificationSuccessActivity.this)) {
                    intent.setClass(IdentificationSuccessActivity.this, RegistrationLocationActivity.class);
                } else {
                    intent.setClass(IdentificationSuccessActivity.this, HomeActivity.class);
                }
                startActivity(intent);
            }
            // Finishing happens in both branches. The transition override right after replaces the
            // default exit animation.
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // btnOk must be bound by super.onCreate, or this line throws a NullPointerException.
        btnOk.setOnClickListener(continueClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so full screen is restored each time the activity returns to
        // the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @Override
    public final String getScreenName() {
        return "/identification/confirmation";
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }
}
