/*
 * Holds one loyalty subscription with SDK barcode, status and title-theme types, while the color
 * stays a String and lastUsed a Long. @JvmField exposes each property to Java callers as a plain
 * public field with no getter.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

data class LoyaltySubscriptionEntity(
    @JvmField val programUuid: UUID,
    @JvmField val programNumber: String?,
    @JvmField val title: String?,
    @JvmField val type: LoyaltyProgramBarcodeTypeInfo?,
    @JvmField val status: LoyaltySubscriptionStatusInfo?,
    @JvmField val iconPath: String?,
    @JvmField val lastUsed: Long,
    @JvmField val programTitleTheme: LoyaltyProgramTitleThemeInfo,
    @JvmField val programColor: String,
    @JvmField val showOnPaymentScreen: Boolean
)
