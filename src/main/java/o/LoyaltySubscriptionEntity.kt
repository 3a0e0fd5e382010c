package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

/**
 * programColor is kept as a raw string here; lastUsed is a plain Long whose unit is not fixed by
 * this class.
 */
data class LoyaltySubscriptionEntity(
    val programUuid: UUID,
    val programNumber: String?,
    val title: String?,
    val type: LoyaltyProgramBarcodeTypeInfo?,
    val status: LoyaltySubscriptionStatusInfo?,
    val iconPath: String?,
    val lastUsed: Long,
    val programTitleTheme: LoyaltyProgramTitleThemeInfo,
    val programColor: String,
    val showOnPaymentScreen: Boolean
)
