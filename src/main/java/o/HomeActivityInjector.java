/*
 * Assigns a presenter to the home activity's public field, as a member-injection helper with no
 * checks on either argument.
 */
package o;

import ch.melrivel.payment.ui.activities.home.HomeActivity;

public final class HomeActivityInjector
{
    public static void injectBalanceAndTopUpPresenter(final HomeActivity homeActivity, final PresenterHolder.BalanceAndTopUpPresenter balanceAndTopUpPresenter) {
        homeActivity.balanceAndTopUpPresenter = balanceAndTopUpPresenter;
    }
}
