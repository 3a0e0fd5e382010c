/*
 * Builds the badge inside a ConstraintLayout scope. Two references are created, and the image is
 * constrained above the second one. The title, when challengeTitle yields one, is pinned near the
 * parent's bottom on that second reference. A zero-saturation matrix makes the image render in
 * greyscale.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.melrivel.payment.R

/**
 * Content of the badge layout: a desaturated, half transparent badge image with an optional title below it.
 */
internal class BadgeContentBlock(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val challenge: ChallengeInfo,
) {
    @Composable
    operator fun invoke() {
        // The scope is reset before refs are created, so each composition starts from a cleared
        // scope.
        scope.reset()
        val createRefs = scope.createRefs()
        val component1 = createRefs.component1()
        val component2 = createRefs.component2()
        // Remembered per title reference, so the same constrain block instance is reused across
        // recompositions while component2 is unchanged.
        val titleConstraint = remember(component2) {
            TitleConstraintBlock(component2)
        }
        val constrainScope = with(scope) {
            Modifier.constrainAs(
                component1,
                titleConstraint
            )
        }
        // The paddings add up: 9dp on every side plus 8dp vertically, which gives 9dp left and
        // right and 17dp top and bottom.
        val badgeModifier = constrainScope
            .alpha(0.5f)
            .padding(9.dp)
            .padding(horizontal = 0.dp, vertical = 8.dp)
        BadgeImage(
            url = challenge.text,
            null,
            badgeModifier,
            currentPicture = painterResource(R.drawable.ic_badge_placeholder),
            userPicture = painterResource(R.drawable.ic_default_badge),
            colorFilter = ColorFilter.colorMatrix(
                ColorMatrix().apply { setToSaturation(0f) }
            )
        )
        // When challengeTitle returns null, no Text is emitted, but the image stays constrained to
        // end at component2's top.
        challengeTitle(challenge)?.let { title ->
            Text(
                text = title,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = component2,
                        constrainBlock = BottomConstraintBlock
                    )
                },
                fontSize = 9.sp
            )
        }
    }
}
