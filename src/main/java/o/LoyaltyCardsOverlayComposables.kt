/*
 * Holds two composable lambdas for the loyalty-card overlay: one draws its content, the other
 * draws its visible-state content inside an AnimatedVisibility scope.
 */
package o

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object LoyaltyCardsOverlayComposables {
    internal val `lambda-1`: @Composable () -> Unit = {
        OverlayContent.Content()
    }
    internal val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
        OverlayVisibleContent.VisibleContent()
    }
}
