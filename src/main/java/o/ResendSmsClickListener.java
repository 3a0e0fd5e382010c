/*
 * Click handler for a token dialog's resend action: it tracks a "resendSms" analytics event,
 * dismisses the dialog, then notifies the resend callback if one is set.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

public final class ResendSmsClickListener implements View.OnClickListener {
    private TokenDialogFragment fragment;

    @Override
    public final void onClick(final View view) {
        final TokenDialogFragment fragment = this.fragment;
        fragment.analyticsService.trackEvent("resendSms", fragment);
        fragment.dismiss();
        final TokenDialogFragment.Callbacks onResendListener = fragment.onResendListener;
        // The callback is optional; when it is null, the event is still tracked and the dialog
        // still closes.
        if (onResendListener != null) {
            onResendListener.onResendRequested();
        }
    }

    public ResendSmsClickListener(final TokenDialogFragment fragment) {
        this.fragment = fragment;
    }
}
