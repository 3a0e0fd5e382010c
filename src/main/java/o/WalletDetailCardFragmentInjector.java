/*
 * Member-injection helper that writes the given resolver straight into the fragment's
 * errorMessageResolver field, replacing any earlier value without checks.
 */
package o;

import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardFragment;

public final class WalletDetailCardFragmentInjector {
    public static void setErrorMessageResolver(WalletDetailCardFragment walletDetailCardFragment, ErrorMessageResolver errorMessageResolver) {
        walletDetailCardFragment.errorMessageResolver = errorMessageResolver;
    }
}
