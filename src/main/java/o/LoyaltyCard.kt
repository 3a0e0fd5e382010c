/*
 * Holds a loyalty program's display data: nullable title, number and logo URL plus two Compose
 * colors.
 */
package o

import androidx.compose.ui.graphics.Color
import java.util.UUID

data class LoyaltyCard(
    val programUuid: UUID,
    val title: String?,
    val programNumber: String?,
    val logoUrl: String?,
    val programTitleColor: Color,
    val programColor: Color
)
