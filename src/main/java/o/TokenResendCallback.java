/*
 * Resend listener that ignores the given phone number string and only triggers the verification
 * fragment's static warning that a new phone number is not set.
 */
package o;

import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;

public final class TokenResendCallback implements TokenResendDialogFragment.ResendListener {
    @Override
    public final void setPhoneNumber(String str) {
        TokenVerificationFragment.warnNewPhoneNumberNotSet();
    }
}
