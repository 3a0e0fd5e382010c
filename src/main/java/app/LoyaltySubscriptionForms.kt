package app

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID

/**
 * A loyalty subscription in one of the two forms [PopupContext] converts between; the fields are those of
 * o.LoyaltySubscriptionEntity in its order (program, number, title, barcode type, status, icon path, last use,
 * title theme, colour, shown on the payment screen).
 */
data class CompatMeasureContentWidth(
    val uuid: UUID,
    val first: String?,
    val second: String?,
    val barcodeType: LoyaltyProgramBarcodeTypeInfo?,
    val status: LoyaltySubscriptionStatusInfo?,
    val third: String?,
    val number: Long,
    val theme: LoyaltyProgramTitleThemeInfo,
    val fourth: String,
    val flag: Boolean,
)

/** The other form of a loyalty subscription ([CompatMeasureContentWidth]) that [PopupContext] converts to and from. */
data class DropDownWidth(
    val uuid: UUID,
    val first: String?,
    val second: String?,
    val barcodeType: LoyaltyProgramBarcodeTypeInfo?,
    val status: LoyaltySubscriptionStatusInfo?,
    val third: String?,
    val number: Long,
    val theme: LoyaltyProgramTitleThemeInfo,
    val fourth: String,
    val flag: Boolean,
)
