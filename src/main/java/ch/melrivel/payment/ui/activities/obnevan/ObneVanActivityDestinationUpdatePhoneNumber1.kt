/*
 * Draws the update-phone-number destination. It obtains a DimenRes view model from the owner that
 * MenuItemWrapperICS.ActionProviderWrapper.onNavigationEvent returns, and a FloatRange view model
 * from the current ViewModelStoreOwner. Both come from the activity's factory. The shared model's
 * ObneVan must be loaded. The phone number passed in by the previous back stack entry is compared
 * with that ObneVan's stored numbers, and the resulting flags seed the form state. The screen's
 * callbacks then change that state, navigate to Overview or write a resolved default number back
 * into the ObneVan.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update
import o.DimenRes
import o.FloatRange
import o.MenuItemWrapperICS
import shared.Destination
import shared.PhoneNumber
import shared.UpdatePhoneNumberScreen

internal class ObneVanActivityDestinationUpdatePhoneNumber1(
    private val navController: NavHostController,
    private val activity: ObneVanActivity,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Every exit path must call traceEventEnd to match this start, so the early return below
        // closes the trace as well.
        if (isTraceInProgress()) {
            traceEventStart(
                -630004243,
                changed,
                -1,
                "ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity.destinationUpdatePhoneNumber.<anonymous> (ObneVanActivity.kt:583)",
            )
        }
        // The DimenRes model is scoped to this owner rather than to the current entry, so it can
        // hold state that outlives this single screen, including the loaded ObneVan.
        val parentEntry: ViewModelStoreOwner =
            MenuItemWrapperICS.ActionProviderWrapper.onNavigationEvent(entry, navController, composer)
        val sharedFactory = activity.viewModelFactory
        // Each viewModel lookup sits in its own replaceable group, so its composition slots stay
        // separate from the code around it.
        composer.startReplaceableGroup(1729797275)
        val sharedModel: ViewModel =
            viewModel(
                DimenRes::class.java,
                parentEntry,
                null,
                sharedFactory,
                if (parentEntry is HasDefaultViewModelProviderFactory) {
                    parentEntry.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
                composer,
                36936,
                0,
            )
        composer.endReplaceableGroup()
        val sharedViewModel = sharedModel as DimenRes
        val obneVan = sharedViewModel.onNavigationEvent
        // Without a loaded ObneVan there is nothing to edit, so nothing is drawn; the trace still
        // has to be closed before returning.
        if (obneVan == null) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        val factory = activity.viewModelFactory
        composer.startReplaceableGroup(1729797275)
        // Fails fast when the composition provides no store owner, because the per-screen model
        // cannot be created without one.
        val current = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val model: ViewModel =
            viewModel(
                FloatRange::class.java,
                current,
                null,
                factory,
                if (current is HasDefaultViewModelProviderFactory) {
                    current.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
                composer,
                36936,
                0,
            )
        composer.endReplaceableGroup()
        val viewModel = model as FloatRange
        // The number is read from the previous entry's arguments, not this entry's. It is null
        // when there is no previous entry, no arguments or no "phoneNumber" key.
        val arguments = navController.previousBackStackEntry?.arguments
        val originalPhoneNumber: PhoneNumber? = arguments?.getParcelable("phoneNumber")
        // The non-null check matters: if the number and the stored field were both null, == would
        // be true, but the flag stays false.
        val wasPrioritizedPhoneNumber =
            obneVan.`ICustomTabsCallback$Default` != null &&
                originalPhoneNumber == obneVan.`ICustomTabsCallback$Default`
        val wasDefaultPhoneNumber =
            obneVan.extraCallbackWithResult != null &&
                originalPhoneNumber == obneVan.extraCallbackWithResult
        val knownPhoneNumber =
            ObneVanActivity.isKnownPhoneNumber(
                originalPhoneNumber,
                obneVan.asBinder,
                obneVan.`ICustomTabsCallback$Default`,
            )
        // Seeds the form once with the number handed over by the previous screen.
        if (!viewModel.onNavigationEvent) {
            viewModel.extraCallback.update {
                it.copy(
                    phoneNumber = if (originalPhoneNumber != null) PhoneNumber.copyOf(originalPhoneNumber) else PhoneNumber(),
                    persistKeepLoggedIn = wasDefaultPhoneNumber,
                    allowGoBack = !wasPrioritizedPhoneNumber,
                    persistPhoneNumber = originalPhoneNumber == null,
                    allowKeepStayLoggedIn = !knownPhoneNumber,
                )
            }
        }
        // The collected value is passed straight to Content, so the screen recomposes on every
        // state emission.
        val uiStateFlow = viewModel.onMessageChannelReady
        val uiState =
            uiStateFlow.collectAsStateWithLifecycle(
                null,
                null,
                null,
                composer,
                8,
                7,
            )
        UpdatePhoneNumberScreen.Content(
            uiState.value,
            ObneVanActivityDestinationUpdatePhoneNumber1_1(viewModel, navController),
            ObneVanActivityDestinationUpdatePhoneNumber1_2(
                viewModel,
                sharedViewModel,
                originalPhoneNumber,
                obneVan,
                activity,
                wasPrioritizedPhoneNumber,
                wasDefaultPhoneNumber,
                navController,
            ),
            ObneVanActivityDestinationUpdatePhoneNumber1_3(viewModel),
            ObneVanActivityDestinationUpdatePhoneNumber1_4(viewModel),
            ObneVanActivityDestinationUpdatePhoneNumber1_5(viewModel),
            {
                // Closes the dialog first, so the flag is already cleared in the state before the
                // app leaves for Overview.
                viewModel.extraCallback.update { it.copy(showDialog = false) }
                navController.navigate(Destination.Overview.route)
            },
            {
                // Only closes the dialog; the user stays on this screen.
                viewModel.extraCallback.update { it.copy(showDialog = false) }
            },
            {
                // The resolved value replaces the ObneVan's default number before navigation, so
                // Overview sees the updated field.
                obneVan.extraCallbackWithResult =
                    ObneVanActivity.resolveDefaultPhoneNumber(
                        wasDefaultPhoneNumber,
                        originalPhoneNumber,
                        obneVan.asBinder,
                        obneVan.extraCallbackWithResult,
                        obneVan.`ICustomTabsCallback$Default`,
                        sharedViewModel,
                    )
                navController.navigate(Destination.Overview.route)
            },
            {
                // Hides the delete-account success dialog without navigating.
                viewModel.extraCallback.update { it.copy(showDeleteAccountSuccessDialog = false) }
            },
            composer,
            8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
