/*
 * Injects a BaseIntentHelper into a LoyaltyCardActivateFragment by assigning its field directly
 * from outside the class.
 */
package o;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

import common.BaseIntentHelper;

public final class LoyaltyCardBindings {

    public static void setBaseIntentHelper(LoyaltyCardActivateFragment fragment, BaseIntentHelper baseIntentHelper) {
        fragment.baseIntentHelper = baseIntentHelper;
    }
}
