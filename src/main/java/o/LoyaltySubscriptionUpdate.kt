/*
 * Immutable record of one loyalty program subscription. It holds a required program UUID, title
 * theme, color and payment-screen flag, plus optional number, title, barcode type, status and icon
 * path.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

data class LoyaltySubscriptionUpdate(
    @JvmField val programUuid: UUID,
    @JvmField val programNumber: String?,
    @JvmField val title: String?,
    @JvmField val type: LoyaltyProgramBarcodeTypeInfo?,
    @JvmField val status: LoyaltySubscriptionStatusInfo?,
    @JvmField val iconPath: String?,
    @JvmField val programTitleTheme: LoyaltyProgramTitleThemeInfo,
    @JvmField val programColor: String,
    @JvmField val showOnPaymentScreen: Boolean
)
