/*
 * Builds PaymentViewModel instances for the saved-state factory path. Dagger injects the shared
 * services into this factory, and each create call passes them into a new PaymentViewModel
 * together with that instance's SavedStateHandle. The factory keeps no state beyond these injected
 * references, so every view model it creates receives the same service objects.
 */
package ch.melrivel.payment.injection

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import common.AnalyticsService
import common.BeaconPairingTimeoutHelper
import common.BluetoothHelperService
import common.BnplService
import common.ConfirmationStatusIconFactory
import common.Configuration
import common.DateTimeWrapper
import common.EncryptedPreferencesManager
import o.ErrorMessageResolver
import common.LiveDataBus
import common.MarketingMessageHelper
import o.MerchantHeaderBuilder
import o.OrdersSyncHandler
import common.PaymentViewModel
import common.RemoteConfigurationServiceHelper
import common.SigningService

/**
 * The injected dependencies are exposed as public vals. melrivelLibraryFactoryWrapper is typed as
 * Any and passed through unchanged.
 */
class PaymentViewModelFactory @Inject constructor(
    val remoteConfigurationServiceHelper: RemoteConfigurationServiceHelper,
    val liveDataBus: LiveDataBus,
    val bluetoothHelperService: BluetoothHelperService,
    val beaconPairingTimeoutHelper: BeaconPairingTimeoutHelper,
    val dateTimeWrapper: DateTimeWrapper,
    val melrivelLibraryFactoryWrapper: Any,
    val analyticsService: AnalyticsService,
    val errorKeyToMessageResolver: ErrorMessageResolver,
    val signingService: SigningService,
    val encryptedPreferencesManager: EncryptedPreferencesManager,
    val marketingMessageHelper: MarketingMessageHelper,
    val confirmationStatusIconFactory: ConfirmationStatusIconFactory,
    val merchantHeaderPresenter: MerchantHeaderBuilder,
    val transactionsAndBalanceUpdateService: OrdersSyncHandler,
    val bnplService: BnplService,
    val configuration: Configuration
) : ViewModelAssistedFactory<PaymentViewModel> {

    override fun create(handle: SavedStateHandle): PaymentViewModel {
        // The argument order must match PaymentViewModel's constructor. The handle goes second to
        // last, just before configuration, rather than at the end with the other injected values.
        return PaymentViewModel(
            remoteConfigurationServiceHelper,
            liveDataBus,
            bluetoothHelperService,
            beaconPairingTimeoutHelper,
            dateTimeWrapper,
            melrivelLibraryFactoryWrapper,
            analyticsService,
            errorKeyToMessageResolver,
            signingService,
            encryptedPreferencesManager,
            marketingMessageHelper,
            confirmationStatusIconFactory,
            merchantHeaderPresenter,
            transactionsAndBalanceUpdateService,
            bnplService,
            handle,
            configuration
        )
    }
}
