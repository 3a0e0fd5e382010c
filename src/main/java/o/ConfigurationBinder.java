/*
 * Injects a LinkHelper by writing it directly into the RegistrationFragment's linkHelper field.
 */
package o;

import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment;
import common.LinkHelper;

public final class ConfigurationBinder {
    public static void injectLinkHelper(RegistrationFragment registrationFragment, LinkHelper linkHelper) {
        registrationFragment.linkHelper = linkHelper;
    }
}
