/*
 * Provides a Dagger factory that builds HeartSource from a transformer provider, plus the typed
 * keys and bus contract used for app events. Each key object fixes its payload type at compile
 * time, so wrap only pairs a value with a key of matching type, and post takes the resulting
 * KeyedEvent. Most keys carry an Outcome holding either a result or an error; a few carry plain
 * payloads. Observers register per key through the EventBus methods, optionally tied to a
 * LifecycleOwner.
 */
package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ch.melrivel.issuing.walletapp.model.AccountResponse
import ch.melrivel.issuing.walletapp.model.BankConnectionsResponse
import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import ch.melrivel.issuing.walletapp.model.PrefinanceLimitInformation
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError
import ch.melrivel.payment.datatransfer.loyalties.LoyaltyAvailableAndSubscribed
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab
import ch.melrivel.payment.ui.helpers.notifications.InAppPushNotification
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.scheme.sdk.model.OrderDetailResponse
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import ch.melrivel.scheme.sdk.model.UofRegistrationResponse
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Built only through create; each get call queries the provider and wraps the result in a new
 * HeartSource, so whether the transformer is shared depends on the provider's scope.
 */
class HeartSourceFactory private constructor(private val flowableTransformerProvider: Provider<FlowModule.Transformer>) : Factory {

    /**
     * Declared as Any to match the raw Factory type, so the HeartSource type is not visible to
     * callers at compile time.
     */
    override fun get(): Any {
        return HeartSource(flowableTransformerProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(provider: Provider<FlowModule.Transformer>): HeartSourceFactory {
            return HeartSourceFactory(provider)
        }
    }

    // Typed key identifying an event posted through an EventBus.
    interface EventKey<T : Any> {

        /**
         * Stores this key alongside the value, and T forces the value to match the key's payload
         * type; for example SelectedCouponsTab.wrap accepts only a CouponsTab and yields a
         * KeyedEvent<CouponsTab>.
         */
        fun wrap(value: T): KeyedEvent<T> {
            return KeyedEvent(this, value)
        }

        /**
         * Several keys share one payload type, such as WalletItemsOutcome through
         * WalletItemsOutcome4; being separate singleton objects they compare unequal, so
         * same-typed streams stay distinct keys.
         */
        object WalletItemsOutcome : EventKey<Outcome<List<WalletItem>, Throwable>>

        object MarketingItemsOutcome : EventKey<Outcome<List<MarketingItem>, Throwable>>

        object WalletItemsOutcome2 : EventKey<Outcome<List<WalletItem>, Throwable>>

        object WalletItemsOutcome3 : EventKey<Outcome<List<WalletItem>, Throwable>>

        object SubscribedLoyaltyProgramsOutcome : EventKey<Outcome<LoyaltyAvailableAndSubscribed, Throwable>>

        object MarketplaceItemsOutcome : EventKey<Outcome<List<MarketplaceItem>, Throwable>>

        object MarketplaceItemsOutcome2 : EventKey<Outcome<List<MarketplaceItem>, Throwable>>

        /**
         * Plain-payload keys like this one carry the value directly with no Outcome wrapper, so no
         * failure can be posted under them.
         */
        object AccountEvent : EventKey<AccountResponse>

        object BankConnectionsOutcome : EventKey<Outcome<BankConnectionsResponse, Throwable>>

        object BeaconPairingStateEvent : EventKey<BeaconPairingHelperState>

        object SelectedCouponsTab : EventKey<CouponsTab>

        object NameOutcome : EventKey<Outcome<Name, Throwable>>

        object ResourceUriOutcome : EventKey<Outcome<ResourceUri, Throwable>>

        object JalleRiaItemsOutcome : EventKey<Outcome<List<JalleRiaItem>, Throwable>>

        object InAppPushNotificationEvent : EventKey<InAppPushNotification>

        object ResourceUriEvent : EventKey<ResourceUri>

        object MarketingItemsOutcome2 : EventKey<Outcome<List<MarketingItem>, Throwable>>

        object AddressDetailsOutcome : EventKey<Outcome<Address, Throwable>>

        object ResourceUriEvent2 : EventKey<ResourceUri>

        object LoadingOptionsOutcome : EventKey<Outcome<LoadingOptionsResponse, Throwable>>

        object MerchantLoyaltyOutcome : EventKey<Outcome<MerchantLoyaltyResponse, Throwable>>

        object MerchantsLoyaltiesOutcome : EventKey<Outcome<List<MerchantLoyaltyResponse>, Throwable>>

        object StringOutcome : EventKey<Outcome<String, Throwable>>

        object NotificationSettingsOutcome : EventKey<Outcome<NotificationSettingsResponse, Throwable>>

        /**
         * Unlike the other Outcome keys, the error side here is OperationControllerError rather
         * than Throwable, and the success side is untyped Any.
         */
        object ObjectOutcome : EventKey<Outcome<Any, OperationControllerError>>

        object OrderDetailOutcome : EventKey<Outcome<OrderDetailResponse, Throwable>>

        object P2PSettingsOutcome : EventKey<Outcome<P2PSettingsResponse, Throwable>>

        object P2PSettingsOutcome2 : EventKey<Outcome<P2PSettingsResponse, Throwable>>

        object PaymentBroadcastEvent : EventKey<PaymentBroadcastDTO>

        object PaymentInfoEvent : EventKey<PaymentInfo>

        object PrefinanceLimitOutcome : EventKey<Outcome<PrefinanceLimitInformation, Throwable>>

        object PrivateCustomerOutcome : EventKey<Outcome<PrivateCustomerResponse, Throwable>>

        object MarketingItemsOutcome3 : EventKey<Outcome<List<MarketingItem>, Throwable>>

        object ResultPayloadOutcome : EventKey<Outcome<ResultPayload, Throwable>>

        object WalletItemsOutcome4 : EventKey<Outcome<List<WalletItem>, Throwable>>

        object UofConnectionOutcome : EventKey<Outcome<UofConnectionResponse, Throwable>>

        object UofConnectionsOutcome : EventKey<Outcome<List<UofConnectionResponse>, Throwable>>

        object UofRegistrationOutcome : EventKey<Outcome<UofRegistrationResponse, Throwable>>

        object UofConnectionOutcome2 : EventKey<Outcome<UofConnectionResponse, Throwable>>

        object ResourceUriOutcome2 : EventKey<Outcome<ResourceUri, Throwable>>

        /**
         * Every method is generic in T, so an observer's type must match the payload type of the
         * key it is registered under.
         */
        interface EventBus {

            // Convenience overload that passes false, leaving the observer registered after use.
            fun <T : Any> observe(key: EventKey<T>, observer: Observer<T>, owner: LifecycleOwner?) {
                observe(key, observer, owner, false)
            }

            // Owner may be null here, whereas observeForever and subscribe require one.
            fun <T : Any> observe(key: EventKey<T>, observer: Observer<T>, owner: LifecycleOwner?, removeObserversAfterUse: Boolean)

            // Takes the key as well as the observer, matching how observers are registered per
            // key, and reports its result as a Boolean.
            fun <T : Any> removeObserver(key: EventKey<T>, observer: Observer<T>): Boolean

            fun <T : Any> observeForever(key: EventKey<T>, observer: Observer<T>, owner: LifecycleOwner)

            // Takes a KeyedEvent, normally built with EventKey.wrap, so key and payload arrive
            // together with matching types.
            fun <T : Any> post(event: KeyedEvent<T>)

            fun <T : Any> subscribe(key: EventKey<T>, observer: Observer<T>, owner: LifecycleOwner)
        }
    }
}
