/*
 * Collects the raw names of feature toggles for transactions, services and QR bills, together with
 * the function that prefixes them.
 */
package o

object FeatureKeys {
    /**
     * Keys are stored unprefixed; the prefixer turns "cards" into "melrivelMoreItem_cards", and the
     * nested objects only group the raw names.
     */
    val prefixer: (String) -> String = FeatureKeyPrefixer

    object TransactionKeys {
        /**
         * This value differs from the property name, so the prefixed key is
         * "melrivelMoreItem_seeAllTrx".
         */
        val seeAll = "seeAllTrx"
        val noTrx = "noTrx"
        val pendingTrx = "pendingTrx"
    }

    /**
     * Each value here matches its property name, but the prefixer receives the string itself.
     * Changing a value changes the prefixed key even if the name stays.
     */
    object ServiceKeys {
        val receiveMoney = "receiveMoney"
        val expressCheckout = "expressCheckout"
        val automaticApproval = "automaticApproval"
        val payLater = "payLater"
        val topUpCredit = "topUpCredit"
        val releaseMoney = "releaseMoney"
        val melrivelPin = "melrivelPin"
        val notifications = "notifications"
        val thirdPartyOffers = "thirdPartyOffers"
        val appAnalytics = "appAnalytics"
        val cards = "cards"
        val coupon = "coupon"
        val stampcard = "stampcard"
        val challenge = "challenge"
        val obneVan = "obneVan"
        val personalData = "personalData"
        val closeAccount = "closeAccount"
        val helpAndContact = "helpAndContact"
        val conditionsOfUse = "conditionsOfUse"
        val imprint = "imprint"
    }

    object QrBillKeys {
        val requestQrBillViaEmail = "requestQrBillViaEmail"
        val sendQrBill = "sendQrBill"
    }
}
