/*
 * Base for onboarding registration steps whose layouts may provide a continueButtons pair, a title
 * and a body text. setListeners wires listener objects built around this fragment to both buttons
 * whenever the pair exists. goBack and onNext each log an analytics event before acting: back
 * through the host's back handling, forward through notifyContinue. The messenger callbacks do
 * nothing here, and the fragment unregisters itself from a BaseActivity host when its view is
 * destroyed.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.components.NavigationalFragment;
import ch.melrivel.payment.ui.components.buttons.TwoButtons;

import java.io.Serializable;

import javax.inject.Inject;

import o.AnalyticsService;
import app.RegistrationClickListener;
import common.SecondaryButtonClickListener;
import o.ErrorMessageResolver;
import o.MessengerCallback;
import o.Routable;

public abstract class BaseRegistrationFragment extends NavigationalFragment implements MessengerCallback, Routable {

    @BindView(R.id.continueButtons)
    public TwoButtons continueButtons;
    @BindView(R.id.holder_title)
    public TextView title;
    @BindView(R.id.holder_body_text)
    public TextView bodyText;

    @Inject public ErrorMessageResolver errorMessageResolver;
    @Inject public AnalyticsService analyticsService;


    @Override
    public void onResult(String messageName, Bundle arg) {
        // no op
    }

    @Override
    public void onError(String messageName, Serializable arg, Throwable e) {
        // no op
    }

    @Override
    public void flush() {
        // no op
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only a BaseActivity host holds messenger callbacks. Other hosts are skipped, so the cast
        // cannot fail.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeMessengerCallback(this);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // continueButtons is bound optionally and is null in layouts without it; then no button
        // listeners are set.
        if (continueButtons != null) {
            continueButtons.getBtnSecondary().setOnClickListener(new SecondaryButtonClickListener(this));
            continueButtons.getBtnPrimary().setOnClickListener(new RegistrationClickListener(this));
        }
    }

    public final void goBack() {
        // The event is tracked before onBackPressed, so it is recorded even if back navigation
        // removes this fragment.
        analyticsService.trackEvent("back", this);
        getActivity().onBackPressed();
    }

    public final void onNext() {
        // notifyContinue is overridable. PinDefinitionFragment, for example, saves the PIN there
        // and may defer continuing until biometric enrollment completes.
        analyticsService.trackEvent("next", this);
        notifyContinue();
    }
}
