/*
 * Builds the overview destination inside the navigation graph. On each composition it gets a
 * shared view model kept by the parent back stack entry and an overview view model from the
 * current LocalViewModelStoreOwner, updates the overview state, then renders
 * ObneVanOverviewScreen. When the shared view model has no obneVan, the first composition marks
 * the overview view model initialized, rewrites its state and launches one of two loading
 * coroutines, chosen by the shouldImportObneVan argument. Otherwise the shared obneVan and
 * operation are copied into the overview state. Both view models' flows are collected as Compose
 * state and passed to the screen, along with callbacks that capture the view models, the
 * navigation controller and the activity.
 */
package ch.melrivel.payment.ui.activities.obnevan

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ch.melrivel.payment.business.obnevan.viewmodel.ObneVanOperation
import kotlin.jvm.internal.Lambda
import shared.CollectionContext
import shared.CoroutineLauncher
import shared.NavigationUtils
import shared.ObneVanOverviewScreen
import shared.ObneVanOverviewState
import shared.ObneVanOverviewViewModel
import shared.`ObneVanOverviewViewModel$3`
import shared.`ObneVanOverviewViewModel$4`
import shared.ObneVanSharedState
import shared.ObneVanSharedViewModel

/**
 * Composable content for the MELRIVEL ID overview destination, called with the back stack entry, the
 * composer and the change bitmask.
 */
internal class ObneVanOverviewLambda(
    private val navController: NavHostController,
    private val activity: ObneVanActivity
) : Lambda<Any>(3), (Any?, Any?, Any?) -> Any {
    /**
     * The arguments arrive untyped and are cast to their real types, so a wrong type throws
     * ClassCastException before any composition work starts. The composer and the change bitmask
     * are passed on to the composable calls below.
     */
    override fun invoke(backStackEntry: Any?, composer: Any?, changed: Any?) = run {
        backStackEntry as NavBackStackEntry
        composer as Composer
        val intValue = (changed as Number).toInt()
        // Opens a trace section, which traceEventEnd closes at the end of this method, but only
        // while a composition trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -75332801,
                intValue,
                -1,
                "ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity.destinationObneVanOverview.<anonymous> (ObneVanActivity.kt:150)"
            )
        }
        // The shared view model is scoped to the parent entry so every screen of the graph sees
        // the same instance and its obneVan.
        val parentEntry = NavigationUtils.parentBackStackEntry(backStackEntry, navController, composer)
        // The activity's factory and the creation extras decide how a missing view model is built.
        // The extras are the owner's defaults when it offers them, and CreationExtras.Empty
        // otherwise.
        val viewModelFactory = activity.viewModelFactory
        // Each startReplaceableGroup/endReplaceableGroup pair brackets exactly one viewModel
        // lookup, and the pairs must stay balanced to keep the composer's group structure intact.
        composer.startReplaceableGroup(1729797275)
        // The cast throws ClassCastException if parentBackStackEntry returns something that is not
        // a ViewModelStoreOwner; NavBackStackEntry is one.
        val owner = parentEntry as ViewModelStoreOwner
        // viewModel returns the instance that the owner already stores for this class, and creates
        // one only when none exists yet, so recomposition does not build a new object.
        val viewModel =
            ViewModelKt.viewModel(
                ObneVanSharedViewModel::class.java,
                owner,
                null,
                viewModelFactory,
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
                composer,
                36936,
                0
            ) as ObneVanSharedViewModel
        composer.endReplaceableGroup()
        val viewModelFactory2 = activity.viewModelFactory
        composer.startReplaceableGroup(1729797275)
        // The overview view model is looked up in the nearest LocalViewModelStoreOwner rather than
        // in the parent entry. If no owner is provided, composition fails with
        // IllegalStateException.
        val current = LocalViewModelStoreOwner.getCurrent(
            composer,
            6
        ) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel2 =
            ViewModelKt.viewModel(
                ObneVanOverviewViewModel::class.java,
                current,
                null,
                viewModelFactory2,
                if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
                composer,
                36936,
                0
            ) as ObneVanOverviewViewModel
        composer.endReplaceableGroup()
        val arguments: Bundle? = backStackEntry.arguments
        // A missing arguments bundle and a missing key both give false, because Bundle.getBoolean
        // returns false when the key is absent.
        val shouldImportObneVan = arguments?.getBoolean("shouldImportObneVan") ?: false
        // Without a obneVan in the shared view model, the overview loads its own data; otherwise
        // it reuses the shared details.
        if (viewModel.obneVan == null) {
            // This callback wraps the shared view model and is handed to whichever loading
            // coroutine is launched below.
            val obneVanOverviewResLambda = ObneVanOverviewResLambda(viewModel)
            // The flag is set before any work, so later recompositions skip this whole block.
            // Loading therefore runs once per overview view model instance, which outlives
            // recompositions.
            if (!viewModel2.isInitialized) {
                viewModel2.isInitialized = true
                val stateStore = viewModel2.stateStore
                // In this read-copy-compareAndSet loop, the copy is rebuilt from the value just
                // read on every attempt. The loop repeats only when another writer changed the
                // store in between, so that write is not overwritten.
                while (true) {
                    val current1 = stateStore.getValue()
                    if (stateStore.compareAndSet(
                            current1,
                            ObneVanOverviewState.copyWithDefaults(
                                current1 as ObneVanOverviewState,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                15359
                            )
                        )
                    ) {
                        break
                    } else {
                        continue
                    }
                }
                // Both branches write the same state before launching. They differ only in the
                // coroutine they start: ObneVanOverviewViewModel$4 with a false flag, or
                // ObneVanOverviewViewModel$3.
                if (shouldImportObneVan) {
                    val stateStore2 = viewModel2.stateStore
                    while (true) {
                        val current2 = stateStore2.getValue()
                        if (stateStore2.compareAndSet(
                                current2,
                                ObneVanOverviewState.copyWithDefaults(
                                    current2 as ObneVanOverviewState,
                                    null,
                                    null,
                                    null,
                                    null,
                                    true,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    16367
                                )
                            )
                        ) {
                            break
                        } else {
                            continue
                        }
                    }
                    // The coroutine is given viewModelScope, which the lifecycle library cancels
                    // when the view model is cleared, rather than a scope tied to this
                    // composition.
                    CoroutineLauncher.launch(
                        viewModel2.viewModelScope,
                        null,
                        null,
                        `ObneVanOverviewViewModel$4`(viewModel2, false, obneVanOverviewResLambda, null),
                        3
                    )
                } else {
                    val stateStore3 = viewModel2.stateStore
                    while (true) {
                        val current3 = stateStore3.getValue()
                        if (stateStore3.compareAndSet(
                                current3,
                                ObneVanOverviewState.copyWithDefaults(
                                    current3 as ObneVanOverviewState,
                                    null,
                                    null,
                                    null,
                                    null,
                                    true,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    16367
                                )
                            )
                        ) {
                            break
                        } else {
                            continue
                        }
                    }
                    CoroutineLauncher.launch(
                        viewModel2.viewModelScope,
                        null,
                        null,
                        `ObneVanOverviewViewModel$3`(viewModel2, obneVanOverviewResLambda, null),
                        3
                    )
                }
            }
        } else {
            // This state write has no initialized guard, so it repeats on every recomposition
            // while obneVan is set.
            val obneVan = viewModel.obneVan
            // obneVan and operation are read from the shared view model and stored in a single
            // compareAndSet, so no reader of the store sees one of them updated without the other.
            val operation: ObneVanOperation = viewModel.operation
            val stateStore4 = viewModel2.stateStore
            while (true) {
                val current4 = stateStore4.getValue()
                if (stateStore4.compareAndSet(
                        current4,
                        ObneVanOverviewState.copyWithDefaults(
                            current4 as ObneVanOverviewState,
                            obneVan,
                            operation,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            15356
                        )
                    )
                ) {
                    break
                } else {
                    continue
                }
            }
        }
        // Both flows become Compose State, and collection is tied to the lifecycle. Reading .value
        // below subscribes this composable, so it recomposes whenever either view model emits.
        val state = FlowExtKt.collectAsStateWithLifecycle(
            viewModel2.state,
            null as LifecycleOwner?,
            null as Lifecycle.State?,
            null as CollectionContext?,
            composer,
            8,
            7
        )
        val state2 = FlowExtKt.collectAsStateWithLifecycle(
            viewModel.sharedState,
            null as LifecycleOwner?,
            null as Lifecycle.State?,
            null as CollectionContext?,
            composer,
            8,
            7
        )
        // The effect is keyed on navigationRequested: each change cancels the running
        // ObneVanOverviewEffectLambda and starts it again, while recompositions with an unchanged
        // value leave it running. It receives the State object itself, so it sees values emitted
        // after launch.
        EffectsKt.LaunchedEffect(
            (state.value as ObneVanOverviewState).navigationRequested,
            ObneVanOverviewEffectLambda(navController, state, null),
            composer,
            64
        )
        // Renders from the latest value of both states. Each callback captures the view models,
        // navigation controller or activity it acts on, so user actions reach them directly.
        ObneVanOverviewScreen.show(
            state.value as ObneVanOverviewState,
            state2.value as ObneVanSharedState,
            ObneVanOverviewSaveLambda(viewModel, viewModel2, activity, state2),
            ObneVanOverviewNavLambda(viewModel2, navController),
            `ObneVanActivity$destinationObneVanOverview$2$5`(viewModel2, navController),
            `ObneVanActivity$destinationObneVanOverview$2$6`(viewModel2, navController),
            ObneVanOverviewActivityLambda(activity),
            ObneVanOverviewViewLambda(viewModel2),
            ObneVanOverviewResViewLambda(viewModel2, viewModel),
            ObneVanOverviewActivityFlagLambda(activity),
            ObneVanOverviewViewFlagLambda(viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$12`(activity),
            `ObneVanActivity$destinationObneVanOverview$2$13`(viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$14`(viewModel2),
            ObneVanOverviewResActivityLambda(viewModel2, viewModel, activity),
            `ObneVanActivity$destinationObneVanOverview$2$16`(viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$17`(viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$18`(activity),
            ObneVanOverviewResViewLengthLambda(viewModel2, viewModel),
            `ObneVanActivity$destinationObneVanOverview$2$20`(viewModel2),
            ObneVanOverviewResViewReverseLambda(viewModel, viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$22`(viewModel2),
            `ObneVanActivity$destinationObneVanOverview$2$23`(viewModel2),
            composer,
            8,
            0,
            0
        )
        // Closes the trace section opened at the start of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        return@run Unit
    }

    /**
     * These helpers return the current value of a State; when they are called during composition,
     * that read registers the State as a dependency.
     */
    companion object {
        @JvmStatic
        fun overviewState(state: State<ObneVanOverviewState>): ObneVanOverviewState {
            return state.value
        }

        @JvmStatic
        fun sharedState(state: State<ObneVanSharedState>): ObneVanSharedState {
            return state.value
        }
    }
}
