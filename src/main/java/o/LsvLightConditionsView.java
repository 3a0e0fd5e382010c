package o;

import java.util.UUID;

/**
 * The conditions step of the LSV light registration (LsvLightRegistrationConditionsFragment): the
 * partner bank's banner, the two conditions to accept and the button that sends the registration.
 */
public interface LsvLightConditionsView {
    void showBankBanner(UUID partnerId);

    /** The first condition names the partner bank. */
    void showFirstCondition(String merchantName);

    void setContinueEnabled(boolean enabled);

    void showDialog(String title, String message, String buttonText);
}
