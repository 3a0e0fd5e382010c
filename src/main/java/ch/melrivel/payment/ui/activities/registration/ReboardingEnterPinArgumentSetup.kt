/*
 * Singleton argument configurator that declares the argument it is applied to as Boolean-typed.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ReboardingEnterPinArgumentSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
