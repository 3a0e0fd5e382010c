/*
 * Each constant of this enum ties one in-app destination to an identifier string, an old and a new
 * deep-link path, and an optional target Activity class. The constructor turns each path into a
 * full lower-case URI under the app's scheme and host. matches() first strips a trailing item with
 * extractItem, then compares the rest, ignoring case, against both URI forms. extractItem only
 * returns an item for constants whose old or new link ends in "/". canLaunchFrom decides from a
 * fixed list of constants, and otherwise falls back to whether a target class is set.
 */
package ch.melrivel.payment.business.inapplinks;

import android.app.Activity;
import android.content.Context;

import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity;
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity;

import com.google.common.base.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o.LoadMoneyLsvActivity;
import app.LoadMoneyOverviewScreen;
import app.P2PSendActivity;
import core.P2PSettingsActivity;
import o.PersonalDataActivity;
import o.SecurityContactActivity;
import o.SettingsSecurityActivity;
import o.TransactionHistoryActivity;
import o.UOFConnectionsActivity;

/**
 * UNKNOWN is the fallback and never matches any link; WEB_LINK and UNKNOWN have no link at all.
 */
public enum AppLink {
    /**
     * Has no target and is refused by canLaunchFrom, so it can only be matched, not launched.
     */
    BUSINESS_LOGIC(null, "/businesslogic", null, null),
    CONTACT("pkapp_moreHelpAndContact", null, "/more/helpAndContact", SettingsHelpAndContactActivity.class),
    COUPONS_ACTIVATED("pkapp_couponsActivated", null, "/couponsActivated", CouponsActivity.class),
    COUPONS_OVERVIEW("pkapp_couponsOverview", "/myoffers", "/coupons/notActivated", CouponsActivity.class),
    ENTER_PIN("pkapp_commonPinEnter", "/setPin", "/enterPin", null),
    HOME("pkapp_home", "/jalleria", "/home", HomeActivity.class),
    HOME_DETAIL("pkapp_homeDetail", "/jalleria/detailview/", "/home/detail/", HomeActivity.class),
    IMPRINT("pkapp_moreContact", "/more/contact", "/more/imprint", SettingsImprintActivity.class),
    /**
     * No target and not listed in canLaunchFrom, so the default branch returns false for it.
     */
    LOCATION_PERMISSION("pkapp_reboardingPermissionLocationService", null, "/permission/location", null),
    LOAD_MONEY_LSV("pkapp_loadLsv", "/registeredbank", "/topUpCredit/lsv", LoadMoneyLsvActivity.class),
    LOAD_MONEY_OVERVIEW("pkapp_loadOverview", "/loadingmoney", "/topUpCredit/overview", LoadMoneyOverviewScreen.class),
    LOYALTIES_AVAILABLE("pkapp_marketplaceCards", "/loyalties/register", "/loyalties/register", LoyaltyCardsActivity.class),
    LOYALTIES_OVERVIEW("pkapp_cards", "/loyalties", "/loyalties", LoyaltyCardsActivity.class),
    P2P_SEND("pkapp_p2p", "/p2p", "/p2p/send", P2PSendActivity.class),
    /**
     * Only the new link is set; canLaunchFrom accepts it through the default branch because a
     * target exists.
     */
    P2P_REQUEST(null, null, "/p2p/request", P2PRequestActivity.class),
    P2P_SPLIT(null, null, "/p2p/split", P2PRequestActivity.class),
    PAYMENT_TOKEN("pkapp_commonScannerManual", "/paywithtoken", "/scanner/manual", PaymentTypesActivity.class),
    PAYMENT_QR("pkapp_commonScannerQr", "/pairing", "/commonScannerQr", PaymentTypesActivity.class),
    PERSONAL_DATA("pkapp_commonIdentificationPersonalData", null, "/identification/personalInformation", PersonalDataActivity.class),
    STAMPCARDS_ACTIVATED("pkapp_stampsOverview", null, "/stampcards/activated", StampCardsActivity.class),
    STAMPCARDS_NOT_ACTIVATED("pkapp_stampcardsNotActivated", null, "/stampcards/notActivated", StampCardsActivity.class),
    SETTINGS_GENERAL("pkapp_moreOverview", "/settings", "/more/settings", MoreMenuActivity.class),
    SETTINGS_PERSONAL_INFO("pkapp_morePersonalData", "/identification", "/more/settings/personalData", PersonalDataActivity.class),
    SETTINGS_SECURITY("pkapp_moreSecurity", "/more/security", "/more/settings/security", SettingsSecurityActivity.class),
    SETTINGS_SECURITY_CHANGE_PIN("pkapp_moreSecurityChangePin", null, "/more/settings/security/changePin", ChangePinActivity.class),
    SETTINGS_SECURITY_CONTACT("pkapp_moreSecurityContact", "/more/securityContact", "/more/settings/security/contact", SecurityContactActivity.class),
    SETTINGS_P2P("pkapp_p2pSettingsOff", "/p2pSettings", "/more/settings/receiveMoney", P2PSettingsActivity.class),
    SETTINGS_THIRD_PARTY("pkapp_moreThirdParty","/more/offers", "/more/settings/ThirdParty", SettingsThirdPartyOfferActivity.class),
    /**
     * No target, yet canLaunchFrom lists it explicitly as launchable.
     */
    SYSTEM_SETTINGS("pkapp_systemSettings", "/device/systemsettings", "/device/systemsettings", null),
    TERMS_OF_USE("pkapp_morePrivacyPolicy", null, "/more/conditionsOfUse", SettingsTermsAndConditionsActivity.class),
    TRANSACTION_DETAIL("pkapp_transactionDetail", "/transHist/detail/", "/transaction/detailview/", TransactionHistoryActivity.class),
    TRANSACTION_HISTORY("pkapp_transactionOverview", "/transHist", "/transaction", TransactionHistoryActivity.class),
    UNLOAD_MONEY("pkapp_moreUnloadMoney", null, "/more/releaseMoney", SettingsUnloadMoneyActivity.class),
    UOF_CONNECTIONS("pkapp_moreOverviewRegisteredMerchant", "/UofConnections", "/more/settings/registeredMerchant", UOFConnectionsActivity.class),
    MELRIVEL_PLUS(null, null, "/twintplus", MelrivelMoreActivity.class),
    /**
     * All values are null, so matches() is always false, but canLaunchFrom still returns true for
     * it.
     */
    WEB_LINK(null, null, null, null),

    /**
     * Ends in "/", so an item is extracted, but canLaunchFrom always refuses it.
     */
    QR_CODE_SCAN(null, null, "/qrCodeScan/", null),
    SYSTEM_NOTIFICATION_SETTINGS(null, null, "/notificationSettings", null),

    LAST_OPENED(null, null, "", null),

    CHALLENGES(null, null, "/challenges", ChallengesActivity.class),
    /**
     * Detail link with a trailing "/", so the item after the last slash is split off before
     * matching.
     */
    CHALLENGE_DETAIL(null, null, "/challenge/detail/", ChallengesActivity.class),

    // Default value in case we have no match
    UNKNOWN(null, null, null, null);

    /**
     * Full URI (scheme, host and lower-cased path), or null when the constant has no old path.
     */
    private final String oldLink;
    private final String newLink;
    /**
     * Null for several constants, so callers of getIdentifier must allow for null.
     */
    private final String identifier;
    /**
     * Null for constants that open no Activity of their own; canLaunchFrom uses this only in its
     * default branch.
     */
    public final Class target;

    /**
     * Prefix of every stored link; getScheme exposes it.
     */
    private static final String URI_SCHEME = "melrivel://";

    /**
     * Returned by getItemExtrasKey; nothing else here reads it.
     */
    private static final String ITEM_KEY = "AppLink.key_item";

    <T extends Activity> AppLink(String identifier, String oldLink, String newLink, Class<T> target) {
        this.identifier = identifier;
        this.oldLink = oldLink == null ? null : URI_SCHEME + "ch.melrivel.wallet" + oldLink.toLowerCase();
        this.newLink = newLink == null ? null : URI_SCHEME + "ch.melrivel.wallet" + newLink.toLowerCase();
        this.target = target;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public static String getItemExtrasKey() {
        return ITEM_KEY;
    }

    public static String getScheme() {
        return URI_SCHEME;
    }

    public final String getOldLink() {
        return oldLink;
    }

    public final String getNewLink() {
        return newLink;
    }

    /**
     * A link with an item matches only when the text left after removing that item equals a stored
     * link ending in "/". For constants without a trailing slash, the whole input must equal a
     * link, so any added parameter makes the match fail.
     */
    public final boolean matches(String deepLinkWithParameters) {
        // UNKNOWN is excluded here so the fallback never wins a lookup, and null or empty input is
        // rejected.
        if (UNKNOWN.equals(this) || Strings.isNullOrEmpty(deepLinkWithParameters)) return false;

        String parameters = extractItem(deepLinkWithParameters);
        // Cuts off exactly the item's length from the end. If the link ends in "/", the item is ""
        // and the string is left as it was.
        String deepLink = parameters == null ? deepLinkWithParameters : deepLinkWithParameters.substring(0, deepLinkWithParameters.length() - parameters.length());
        boolean matchesOldLink = getOldLink() != null && getOldLink().equalsIgnoreCase(deepLink);
        boolean matchesNewLink = getNewLink() != null && getNewLink().equalsIgnoreCase(deepLink);
        return matchesOldLink || matchesNewLink;
    }

    /**
     * The item is whatever follows the last "/", which may be an empty string. For constants
     * without a trailing slash the result is null, whatever the input is.
     */
    public final String extractItem(String deepLinkWithParameter) {
        if (Strings.isNullOrEmpty(deepLinkWithParameter)) return null;

        // Checks both forms, so TRANSACTION_DETAIL, whose old and new links both end in "/",
        // extracts an item for either.
        if ((getNewLink() != null && getNewLink().endsWith("/")) || (getOldLink() != null && getOldLink().endsWith("/"))) {
            // The greedy ".*" runs to the last slash. For ".../transaction/detailview/7" group 1
            // is "7"; the pattern is compiled again on every call.
            Matcher matcher = Pattern.compile(".*/(.*)").matcher(deepLinkWithParameter);
            if (matcher.find()) return matcher.group(1);
        }

        return null;
    }


    /**
     * @param context may be null, in which case the link cannot be launched
     */
    public final boolean canLaunchFrom(Context context) {
        // With a null context nothing can be launched, so the result is false.
        if (context != null) {
            switch (this) {
                // These four are never launchable, even where a link exists.
                case BUSINESS_LOGIC:
                case ENTER_PIN:
                case UNKNOWN:
                case QR_CODE_SCAN:
                    return false;

                // Listed constants return true even without a target, as WEB_LINK, SYSTEM_SETTINGS
                // and SYSTEM_NOTIFICATION_SETTINGS show.
                case WEB_LINK:
                case SYSTEM_SETTINGS:
                case SYSTEM_NOTIFICATION_SETTINGS:
                case TRANSACTION_HISTORY:
                case TRANSACTION_DETAIL:
                case LOAD_MONEY_OVERVIEW:
                case LOAD_MONEY_LSV:
                case LOYALTIES_OVERVIEW:
                case LOYALTIES_AVAILABLE:
                case COUPONS_OVERVIEW:
                case STAMPCARDS_ACTIVATED:
                case STAMPCARDS_NOT_ACTIVATED:
                case COUPONS_ACTIVATED:
                case SETTINGS_GENERAL:
                case SETTINGS_SECURITY:
                case SETTINGS_PERSONAL_INFO:
                case SETTINGS_SECURITY_CHANGE_PIN:
                case SETTINGS_SECURITY_CONTACT:
                case SETTINGS_P2P:
                case SETTINGS_THIRD_PARTY:
                case UOF_CONNECTIONS:
                case UNLOAD_MONEY:
                case TERMS_OF_USE:
                case IMPRINT:
                case CONTACT:
                case PAYMENT_QR:
                case PAYMENT_TOKEN:
                    return true;

                // Every other constant is launchable only if it has a target class, so HOME passes
                // while LAST_OPENED and LOCATION_PERMISSION do not.
                default:
                    return target != null;
            }
        }
        return false;
    }
}
