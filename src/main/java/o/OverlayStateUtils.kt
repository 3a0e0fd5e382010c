package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import ch.melrivel.payment.ui.activities.payment.type.fragments.compose.loyaltycardsoverlay.model.LoyaltyCardFace

/** Helpers of the loyalty card overlay's animations. */
object OverlayStateUtils {
    /** Lets the animation follow the face that is now turned up. */
    fun setAnimationStates(animationStates: MutableState<LoyaltyCardFace>, face: LoyaltyCardFace) {
        animationStates.value = face
    }

    /** The card's current offset, read for each axis of its graphics layer (RotationOffsetBlock). */
    fun getOffset(offset: State<Offset>): Offset = offset.value
}
