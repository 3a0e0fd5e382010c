/*
 * Builds the activity's Compose root. The outer function wraps the inner one in AppTheme.Content.
 * The inner one creates the NavHostController and stores it on the activity. It then registers a
 * listener that reports every destination route to analytics, and declares the NavHost whose graph
 * the activity's destination functions fill. The controller is assigned before NavHost runs, so
 * the destination functions can read activity.navController.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import shared.AppTheme
import shared.Destination

/**
 * Root content of the activity: applies the app theme and hosts the ObneVan navigation graph.
 */
internal class ObneVanActivityOnCreateContent(
    private val activity: ObneVanActivity,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips when the changed bits mark the input as unchanged and the composer allows
        // skipping. Example: changed = 2 gives 2 and 11 = 2, so it skips; changed = 0 gives 0, so
        // it runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                769174,
                changed,
                -1,
                "ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ObneVanActivity.kt:68)",
            )
        }
        // The content lambda is keyed with the same number that the inner function uses for its
        // trace. Passing true as the third argument lets it be tracked for recomposition.
        AppTheme.Content(
            false,
            null,
            composableLambda(
                composer,
                -1826737159,
                true,
                ObneVanActivityOnCreateContent_1(activity),
            ),
            composer,
            384,
            3,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

internal class ObneVanActivityOnCreateContent_1(
    private val activity: ObneVanActivity,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Same skip test as the outer function, inverted, so the skip path falls through to
        // skipToGroupEnd at the end.
        if (!((changed and 11) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1826737159,
                    changed,
                    -1,
                    "ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObneVanActivity.kt:69)",
                )
            }
            val navHostController = rememberNavController(*emptyArray(), composer, 8)
            // This runs on every composition, but rememberNavController keeps the same instance
            // across recompositions, so the activity's reference stays stable.
            activity.navController = navHostController
            // The listener is registered once per controller instance and kept across
            // recompositions.
            composer.cache(composer.changed(navHostController)) {
                // Reads the controller through activity.navController, which was just set to
                // navHostController, so the listener attaches to the controller this NavHost uses.
                activity.navController.addOnDestinationChangedListener { controller, destination, arguments ->
                    activity.analyticsService.trackScreen(destination.route)
                }
            }
            // The start destination carries a shouldImportObneVan path argument, so navigating to
            // Start must supply that segment.
            NavHost(
                activity.navController,
                "${Destination.Start.route}/{shouldImportObneVan}",
                null,
                null,
                {
                    // Each call adds its destination to the graph builder it. One of them must
                    // declare the Start route pattern given above, or the start destination cannot
                    // be resolved.
                    ObneVanActivity.destinationStart(activity, it, activity.navController)
                    ObneVanActivity.destinationOverview(activity, it, activity.navController)
                    ObneVanActivity.destinationEditName(activity, it, activity.navController)
                    ObneVanActivity.destinationEditEmail(activity, it, activity.navController)
                    ObneVanActivity.destinationEditAddress(activity, it, activity.navController)
                    ObneVanActivity.destinationUpdatePhoneNumber(activity, it, activity.navController)
                    ObneVanActivity.destinationVerifyPhoneNumber(activity, it, activity.navController)
                    ObneVanActivity.destinationDeleteAccount(activity, it, activity.navController)
                    ObneVanActivity.destinationImport(activity, it, activity.navController)
                },
                composer,
                8,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Returning here keeps the composed path from also reaching skipToGroupEnd.
            return
        }
        composer.skipToGroupEnd()
    }
}
