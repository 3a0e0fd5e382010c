package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

/**
 * Only programUuid, programTitleTheme, programColor and showOnPaymentScreen are required; every
 * other field may be null, so readers must handle absent values.
 */
data class LoyaltySubscriptionUpdate(
    val programUuid: UUID,
    val programNumber: String?,
    val title: String?,
    val type: LoyaltyProgramBarcodeTypeInfo?,
    val status: LoyaltySubscriptionStatusInfo?,
    val iconPath: String?,
    val programTitleTheme: LoyaltyProgramTitleThemeInfo,
    val programColor: String,
    val showOnPaymentScreen: Boolean
)
