package o;

import javax.inject.Inject;

/**
 * Whether the user is activated, as the shortcuts controller is built with it; the controller reads
 * the activation setting itself and calls no member of it.
 */
public class AccountActivationHelper {
    @Inject
    public AccountActivationHelper() {
    }
}
