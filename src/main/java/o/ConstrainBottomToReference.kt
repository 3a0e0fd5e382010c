package o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links both the top and the bottom of [scope] to the bottom of [reference].
 */
internal fun ConstrainBottomToReference(
    scope: ConstrainScope,
    reference: ConstrainedLayoutReference
) = scope.linkTo(reference.bottom, reference.bottom)
