/*
 * Suspending step that copies the overlay's current face into the given animation state through
 * OverlayStateUtils; state.face is read when invoke runs, not at construction.
 */
package o

import androidx.compose.runtime.MutableState
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

class OnDismissAnimationUpdate(
    private val state: CardOverlayState,
    private val animationStates: MutableState<LoyaltyCardFace>
) {
    suspend fun invoke() {
        OverlayStateUtils.setAnimationStates(animationStates, state.face.value)
    }
}
