/*
 * Immutable state for a result screen, covering whether it closes by itself or shows an error, its
 * texts, amount, buttons and animation. Every field has a default, so callers pass only what
 * differs. The internal constructor keeps creation within this module.
 */
package app

import android.content.Intent
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import java.math.BigDecimal

data class ResultUiState internal constructor(
    val isAutoClose: Boolean = false,
    val isError: Boolean = false,
    val confirmationType: ConfirmationType = ConfirmationType.CONFIRMATION_TYPE_SUCCESS,
    internal val title: String? = null,
    internal val subtitle: String? = null,
    internal val body: String? = null,
    val amount: BigDecimal? = null,
    val primaryButton: String? = null,
    val buttonActionsHint: String? = null,
    val secondaryButton: String? = null,
    val buttonIntent: Intent? = null,
    internal val statusAnimation: StatusAnimation? = null,
)
