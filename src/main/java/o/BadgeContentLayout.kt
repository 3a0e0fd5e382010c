/*
 * Composes the two constrained children of the badge card inside the given scope. The first is an
 * icon slot, handed to setDividerPadding.extraCallbackWithResult with the badge title and two
 * drawables. The second is the badge text, centered and pinned to the parent's bottom.
 */
package o

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ch.melrivel.payment.R

@Composable
fun BadgeContentLayout(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    badge: Badge
) {
    // Clearing the scope first lets createRefs return the same two references on every
    // recomposition instead of piling up new ones.
    scope.reset()
    val (icon, title) = scope.createRefs()
    // Keyed on title, so this lambda, which links the icon's bottom to title's top, is rebuilt
    // only when that reference changes.
    val titleConstraints = remember(title) { BadgeTitleConstraints(title) }
    val modifier = with(scope) {
        Modifier.constrainAs(icon, titleConstraints)
    }
        .padding(12.dp)
        .padding(horizontal = 0.dp, vertical = 8.dp)
    val placeholder = painterResource(id = R.drawable.ic_badge_placeholder)
    
    setDividerPadding.extraCallbackWithResult(
        badge.title,
        null,
        modifier,
        placeholder,
        painterResource(id = R.drawable.ic_default_badge)
    )
    val text = badge.text
    val modifier2 = with(scope) {
        Modifier.constrainAs(title, BadgeBottomConstraints)
    }
        .padding(horizontal = 18.dp, vertical = 0.dp)
    Text(
        text = text,
        modifier = modifier2,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}
