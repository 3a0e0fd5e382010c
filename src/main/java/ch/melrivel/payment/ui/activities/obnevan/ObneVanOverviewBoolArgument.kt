/*
 * Configures a navigation argument as a Boolean that defaults to false, as a Function1 that fits
 * wherever an argument builder block is expected.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.functions.Function1

internal object ObneVanOverviewBoolArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        with(navArgumentBuilder) {
            type = NavType.BoolType
            defaultValue = false
        }
        return
    }
}
