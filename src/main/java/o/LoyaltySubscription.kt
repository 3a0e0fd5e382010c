/*
 * Mutable record of one loyalty program subscription. As a data class it derives equals, hashCode
 * and copy from all ten properties, and @JvmOverloads gives Java callers a constructor without
 * lastUsed.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

data class LoyaltySubscription @JvmOverloads constructor(
        var programUuid: UUID,
        var programNumber: String?,
        var title: String?,
        var type: LoyaltyProgramBarcodeTypeInfo?,
        var status: LoyaltySubscriptionStatusInfo?,
        var iconPath: String?,
        var lastUsed: Long = Long.MIN_VALUE,
        var programTitleTheme: LoyaltyProgramTitleThemeInfo,
        var programColor: String,
        var showOnPaymentScreen: Boolean
)
