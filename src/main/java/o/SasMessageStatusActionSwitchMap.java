/*
 * Lookup table for switching on SASMessageStatusAction. The array is indexed by an action's
 * ordinal and holds case numbers 1 to 6, with 0 for actions not listed. Because it is sized by
 * values().length, it matches the enum present at runtime.
 */
package o;

import ch.melrivel.scheme.sdk.model.SASMessageStatusAction;

final class SasMessageStatusActionSwitchMap {
    /**
     * Each action's case number is fixed here, and any switch reading this table depends on these
     * exact values.
     */
    static final int[] $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction = new int[SASMessageStatusAction.values().length];

    // Maps each action's ordinal to its switch case; actions missing at runtime are skipped.
    static {
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.activateMarketplace.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.removeWallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.activateWallet.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.storeWallet.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.viewDetail.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ch$melrivel$scheme$sdk$model$SASMessageStatusAction[SASMessageStatusAction.displayedImpression.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
