/*
 * Activity with no UI of its own that takes a launch intent and lets its presenter decide what
 * follows. The presenter is attached with the intent in onCreate, follows resume, save and
 * restore, and is detached in onDestroy. Every activity this class starts returns to
 * onActivityResult, which passes a success flag to the presenter. The presenter then ends the flow
 * with finishWithResult. The security dialog, the ongoing-payment dialog and the loading dialog
 * are shown on the presenter's request.
 */
package ch.melrivel.payment.ui.activities.launchswitcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior;

import javax.inject.Inject;

import common.AnalyticsDialogListener;
import common.AnalyticsService;
import common.DialogBuilder;
import common.SecurityDialogHelper;

import o.AuthManager;
import kotlin.jvm.internal.Intrinsics;
import o.ClassLookup;
import o.ContentLayout;
import o.LaunchSwitcherContract;
import o.ActivityCloser;
import o.SecurityDialog;

/**
 * Hands the launch intent to its presenter and returns the presenter's result to the caller.
 */
@ContentLayout(R.layout.activity_start)
public class LaunchSwitcherActivity extends BaseActivity implements LaunchSwitcherContract.View {

    @Inject
    public LaunchSwitcherContract.Presenter presenter;

    @Inject
    public AuthManager authManager;

    @Inject
    public AnalyticsService analyticsService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The entry animation is set before super.onCreate: this screen slides in from the bottom
        // while the screen below stays in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        super.onCreate(savedInstanceState);
        securityDialogHelper.pinDialogBehavior = PinDialogOnFinishedBehavior.CUSTOM;
        // The presenter gets the launch intent at attach time, so the intent's data is there
        // before the first onResume.
        presenter.attachView(this, getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the code that startActivity below uses for every launch, so those results and 64
        // reach the presenter; all other codes are ignored here.
        if (requestCode == 123 || requestCode == 64) {
            presenter.onResultReceived(RESULT_OK == resultCode);
        }
    }

    @Override
    public final void finishWithResult(int resultCode, Intent data, boolean appLaunched) {
        setResult(resultCode, data);
        // When the app was launched for this flow, the whole task is removed and sent to the back
        // so the caller comes forward; otherwise only this activity closes.
        if (appLaunched) {
            finishAndRemoveTask();
            moveTaskToBack(true);
        } else {
            finish();
        }
        // The exit animation mirrors the entry: the screen slides out at the bottom.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so it can make no more view calls on an
        // activity being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        SecurityDialogHelper securityDialogHelper = this.securityDialogHelper;
        // The fade-out-disabled style goes on the helper for later dialogs and on the dialog
        // already shown, if there is one, before the next activity opens.
        securityDialogHelper.animationStyle = R.style.DialogFadeOutDisabledAnimation;
        SecurityDialog dialog = securityDialogHelper.dialogFragment;
        if (dialog != null) {
            dialog.setAnimationStyle(R.style.DialogFadeOutDisabledAnimation);
        }
        // Every plain startActivity call becomes a call for a result with code 123, so each result
        // comes back through onActivityResult.
        startActivityForResult(intent, 123);
    }

    @Override
    public final void showSecurityDialog() {
        securityDialogHelper.show(this);
    }

    @Override
    public final void onCloseRequested() {
        presenter.onBackRequested();
    }

    @Override
    public void onBackPressed() {
        try {
            AuthManager authManager = this.authManager;
            // Calls "extraCallback" on the auth manager through a class resolved at runtime
            try {
                ((Class) ClassLookup.lookup((char) (TextUtils.indexOf("", '0', 0, 0) + 29061),
                        32 - (ViewConfiguration.getKeyRepeatDelay() >> 16), KeyEvent.getDeadChar(0, 0) + 2012))
                        .getMethod("extraCallback", null).invoke(authManager, null);
            } catch (Throwable e) {
                // Reflective invoke wraps what the method throws, so the cause is thrown when
                // there is one and the wrapper only when there is none.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // After the callback, going back counts as a failed result for the presenter, the same
            // as a non-OK activity result.
            presenter.onResultReceived(false);
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked ones too, leave onBackPressed unchanged without
            // a throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void showOngoingPaymentDialog() {
        // The close button's listener is an ActivityCloser built for this activity.
        dialogHelperLazy.get().showDialog(LaunchSwitcherActivity.this,
                getString(R.string.pkapp_browserToAppOngoingPayment_title_ongoingPayment),
                getString(R.string.pkapp_browserToAppOngoingPayment_text_ongoingPayment),
                getString(R.string.pkapp_browserToAppOngoingPayment_button_close),
                new ActivityCloser(this));
    }

    @Override
    public final void showLoadingDialog() {
        DialogBuilder builder = new DialogBuilder(this, R.layout.dialog_loading_duration_warning);
        AnalyticsService analyticsService = this.analyticsService;
        // Fails at once if the analytics service was not injected, before the dialog is built with
        // it.
        Intrinsics.checkNotNull(analyticsService, "");
        builder.setScreenPath("/commonLoader");
        builder.setListener(new AnalyticsDialogListener(analyticsService));
        // The dialog is built with the current step count and shown through the base activity.
        presentDialog(builder.build(getStepCount()));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is not checked at runtime, so the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
