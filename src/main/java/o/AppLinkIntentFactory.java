/*
 * Turns an AppLink value into an Intent to launch, or returns null when no destination applies.
 * The first switch picks the destination: a system settings action, an activity class from the
 * ActivityClassProvider, a static factory of a specific screen, or the link's own target class.
 * The second switch adds extras that depend on the destination, and only runs once an intent
 * exists. Every intent that is built then gets shared extras: the item id when it is non-empty, a
 * P2P marker when the caller is a P2P screen, the force-back flag and the link's enum name.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage;

import com.google.common.base.Strings;

public final class AppLinkIntentFactory {
    // Extra carrying the name of the link that started the activity
    private static String LINK_NAME_KEY = "LaunchIntentFactory" + ".key_link_name";

    /**
     * Returns null when context or link is null, when link is UNKNOWN, or when a default-branch
     * link has no target; activityProvider is only dereferenced for SETTINGS_THIRD_PARTY and
     * SETTINGS_SECURITY.
     */
    public static Intent createIntent(Context context, ActivityClassProvider activityProvider, AppLink link, String itemId) {
        Intent intent = null;
        if (context != null && link != null) {
            switch (link) {
                case SYSTEM_SETTINGS:
                    intent = new Intent("android.settings.SETTINGS");
                    break;
                case SYSTEM_NOTIFICATION_SETTINGS:
                    intent = new Intent();
                    // API 26 and above read the package from the standard EXTRA_APP_PACKAGE key;
                    // the break inside the if skips the older "app_package" and "app_uid" extras,
                    // which are only added below 26.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        break;
                    }
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    break;
                case SETTINGS_THIRD_PARTY:
                    intent = new Intent(context, activityProvider.getThirdPartyOfferActivity());
                    break;
                case SETTINGS_SECURITY:
                    intent = new Intent(context, activityProvider.getSecuritySettingsActivity());
                    break;
                case TRANSACTION_DETAIL:
                    intent = TransactionHistoryActivity.newIntentForGroup(context, itemId);
                    break;
                case P2P_SPLIT:
                    // Both extra arguments are null and itemId is not passed to the factory,
                    // though the shared item extra below still carries it.
                    intent = P2PRequestActivity.Companion.newIntent(context, null, null);
                    break;
                case CHALLENGE_DETAIL:
                    intent = ChallengesActivity.createIntent(context, itemId);
                    break;
                case UNKNOWN:
                    break;
                default:
                    // Covers every link not listed above; a link without a target class leaves
                    // intent null, so it also gets none of the extras below.
                    if (link.target != null) {
                        intent = new Intent(context, link.target);
                    }
                    break;
            }
            if (intent != null && link != null && context != null) {
                // Extras that depend on the link's destination
                switch (link) {
                    case HOME:
                    case HOME_DETAIL:
                        // setFlags replaces any flags already on the intent; CLEAR_TOP with
                        // SINGLE_TOP reuses an existing home activity instead of stacking a new
                        // one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        break;
                    case PAYMENT_TOKEN:
                        intent.putExtra("PaymentTypesActivity.key_paymentType", PaymentTypePage.MANUALCODE_PAGE);
                        break;
                    case PAYMENT_QR:
                        intent.putExtra("PaymentTypesActivity.key_paymentType", PaymentTypePage.QRCODE_PAGE);
                        break;
                    case LOAD_MONEY_LSV:
                    case LOAD_MONEY_OVERVIEW:
                        intent.putExtra("NavigationBaseActivity.intentExtraForceBackToHome", true);
                        break;
                    case LOYALTIES_AVAILABLE:
                        intent.putExtra("LoyaltyCardsActivity.extraRedirect", "LoyaltyCardsActivity.toAvailable");
                        break;
                    case COUPONS_OVERVIEW:
                        intent.putExtra("COUPONS_TAB", CouponsTab.AVAILABLE);
                        break;
                    case COUPONS_ACTIVATED:
                        intent.putExtra("COUPONS_TAB", CouponsTab.ACTIVATED);
                        break;
                    case STAMPCARDS_NOT_ACTIVATED:
                        intent.putExtra("StampCardsActivity.redirect", "StampCardsActivity.toAvailable");
                        break;
                    default:
                        break;
                }
                // The check is on the calling context, so the marker is set only when one of these
                // two activities built the intent.
                if (context instanceof P2PRequestActivity || context instanceof app.P2PSendActivity) {
                    intent.putExtra("startedFromP2P", true);
                }
                // Null and "" are both skipped, so receivers see the item extra only for a real
                // id.
                if (!Strings.isNullOrEmpty(itemId)) {
                    intent.putExtra(AppLink.getItemExtrasKey(), itemId);
                }
                // Set on every non-null intent, whatever the link.
                intent.putExtra("NavigationBaseActivity.intentExtraForceBack", true);
                intent.putExtra(LINK_NAME_KEY, link.name());
            }
        }
        return intent;
    }
}
