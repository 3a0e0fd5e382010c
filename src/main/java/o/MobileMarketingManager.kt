/*
 * Acts as the entry point to the mobile-marketing module. Each public method gets a module
 * container from moduleProvider by invoking onMessageChannelReady on a reflectively resolved
 * class, looks up the MarketingModule stored under ModuleContainer.KEYS[11] and starts one
 * operation. Results come back through per-operation callback classes that hold this manager and
 * reach its eventBus and errorHandler through the companion accessors, posting typed Outcome
 * events. The two URL getters return their value directly instead. Most methods catch a
 * MobileMarketingModuleException thrown at start-up, while a reflection failure is rethrown as its
 * cause when it has one.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.scheme.sdk.model.MelrivelMoreBaseItem
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.MarketingItemSource
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

/**
 * moduleProvider and errorHandler are used only as targets of reflective calls, so they are typed
 * Any. featureState supplies the preferences, feature toggles, session state and stamp card
 * filter, and moveToWallet's task is built with handler.
 */
class MobileMarketingManager @Inject constructor(
    @JvmField val moduleProvider: Any,
    @JvmField val errorHandler: Any,
    @JvmField val businessContext: BusinessContext,
    @JvmField val eventBus: MarketingEventBus,
    @JvmField val featureState: MarketingFeatureState,
    @JvmField val handler: Handler,
) {

    /**
     * Requests the home stream; the result is delivered asynchronously as a JalleRia event,
     * never returned.
     */
    fun getJalleRia() {
        AppLog.debug("business", "getJalleRia")
        val conditions = featureState
        // the module container is obtained from the provider by reflection
        val container = try {
            (ClassResolver.resolve(
                (TextUtils.indexOf("", '0') + 1).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                4789 - Process.getElapsedCpuTime().compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val mobileMarketing = container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule
        // A missing preference falls back to the default declared on
        // PreferenceKey.JalleRiaEnabled.
        val isBusinessEnabled = conditions.settings.preferences.getBoolean(
            PreferenceKey.JalleRiaEnabled.key,
            PreferenceKey.JalleRiaEnabled.defaultValue as Boolean,
        )
        val isToggleEnabled = conditions.featureToggles.isEnabled(conditions.jalleRiaFeature)
        val isSessionActive = conditions.userSession.isActive()
        // The module builds the request only when the preference, the feature toggle and the user
        // session are all on. If any one is off, a default-constructed JalleRiaRequest is sent
        // instead, so the call still happens.
        val configuration = if (isBusinessEnabled && isSessionActive && isToggleEnabled) {
            mobileMarketing.createJalleRiaRequest()!! as JalleRiaRequest
        } else {
            JalleRiaRequest()
        }
        // The enabled flag comes from the preference on both branches, whichever request was
        // built.
        configuration.setJalleRiaEnabled(isBusinessEnabled)
        configuration.prepared = true
        configuration.deviceInfo = DeviceInfoProvider.current()
        val amount = conditions.settings.preferences.getString(
            PreferenceKey.JalleRiaAmount.key,
            PreferenceKey.JalleRiaAmount.defaultValue as String?,
        )
        // An unset or empty amount preference becomes BigDecimal.ZERO, and "12.50" becomes 12.50.
        // A non-numeric string makes the BigDecimal constructor throw NumberFormatException out of
        // this method.
        configuration.amount = if (amount.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(amount)
        try {
            // The container is resolved again for the call itself. The surrounding try turns a
            // MobileMarketingModuleException from this lookup or from getJalleRia into a JalleRia
            // failure event.
            val jalleRiaContainer = try {
                (ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    40 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    4788 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val jalleRiaModule = jalleRiaContainer.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule
            val language = Locale.getDefault().language
            // The device's default locale language is sent with the request.
            jalleRiaModule.getJalleRia(configuration, language, object : JalleRiaListener {
                override fun onSuccess(marketingItemDTOList: List<JalleRiaItem>) {
                    AppLog.debug("business", "onJalleRiaSuccess ${MarketingItemFormatter.describeItems(marketingItemDTOList)}")
                    eventBus.post(MarketingEventType.JalleRia.toEvent(Outcome.Success(marketingItemDTOList)))
                }

                override fun onError(e: ModuleError) {
                    val error = e as Throwable
                    AppLog.error("business", error, "onJalleRiaError")
                    // The failure event is posted before the handler is asked and regardless of
                    // its answer. This differs from the callback classes, which post only when the
                    // handler returns false.
                    eventBus.post(MarketingEventType.JalleRia.toEvent(Outcome.Failure(error)))
                    // the error handler returns whether it has handled the error
                    try {
                        (ClassResolver.resolve(
                            (11961 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            62 - SystemClock.elapsedRealtime().compareTo(0L),
                            2366 - Color.blue(0),
                        ) as Class<*>).getMethod("onMessageChannelReady", Throwable::class.java)
                            .invoke(errorHandler, error) as Boolean
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
            })
        } catch (e: MobileMarketingModuleException) {
            AppLog.warn("business", e)
            eventBus.post(MarketingEventType.JalleRia.toEvent(Outcome.Failure(e)))
        }
    }

    fun getStampCards(marketingItemSource: MarketingItemSource) {
        // The exhaustive when gives each source its own event type, MARKETPLACE mapping to
        // MarketplaceStampCards and WALLET to WalletStampCards, and StampCardsCallback later posts
        // under the chosen type.
        val stubSource: MarketingEventType<Outcome<List<MarketingItem>, Throwable>> = when (marketingItemSource) {
            MarketingItemSource.MARKETPLACE -> MarketingEventType.MarketplaceStampCards
            MarketingItemSource.WALLET -> MarketingEventType.WalletStampCards
        }
        AppLog.debug("business", "getStampCards $stubSource")
        try {
            val container = try {
                (ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    41 - AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                    Color.rgb(0, 0, 0) + 16782004,
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mobileMarketing = container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule
            val language = Locale.getDefault().language
            val conditions = featureState
            // A second container is resolved so that featureState can build the stamp card filter
            // from its own module reference.
            val filterContainer = try {
                (ClassResolver.resolve(
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 40,
                    4788 - KeyEvent.keyCodeFromString(""),
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mobileMarketing.getStampCards(
                marketingItemSource,
                language,
                true,
                conditions.stampCardFilter(filterContainer.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule),
                StampCardsCallback(stubSource, this@MobileMarketingManager),
            )
        } catch (e: MobileMarketingModuleException) {
            AppLog.warn("business", e)
            // A start failure is reported under the same event type that the callback would have
            // used, so subscribers see one stream for both kinds of failure.
            eventBus.post(stubSource.toEvent(Outcome.Failure(e)))
        }
    }

    fun moveToWallet(item: MarketingItem) {
        // The single item is wrapped in a one-element immutable set to fit the set-based callback
        // and task.
        val items = Collections.singleton(item)
        AppLog.debug("business", "moveToWallet: ${MarketingItemFormatter.describeItems(items)}")
        val callback = MoveToWalletCallback(items, this)
        val container = try {
            (ClassResolver.resolve(
                (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                40 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4788,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The move is not started here. The task is built with the handler, the error handler, the
        // callback, the module and the items, and is then run later.
        val task: ModuleTask = MoveToWalletTask(
            handler,
            errorHandler,
            callback,
            container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule,
            items,
        )
        // The task is flagged as scheduled before it is posted, so the flag is already set when
        // execute runs.
        task.scheduled = true
        // execute runs asynchronously through the task's handler, and this method returns before
        // the move begins. No MobileMarketingModuleException is caught here.
        task.handler.post(task::execute)
    }

    fun markItemAsDisplayed(item: MarketingItem) {
        val items = Collections.singleton(item)
        AppLog.debug("business", "markItemsAsDisplayed: ", MarketingItemFormatter.describeItems(items))
        // The callback only logs, so this operation produces no event for callers.
        val callback = MarkItemsDisplayedCallback(items, this)
        try {
            val container = try {
                (ClassResolver.resolve(
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    Process.getElapsedCpuTime().compareTo(0L) + 39,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 4788,
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule).markItemsAsDisplayed(items, callback)
        } catch (e: MobileMarketingModuleException) {
            // A start failure is only logged as a warning.
            AppLog.warn("business", e)
        }
    }

    fun trackMelrivelMoreItemTapped(item: MelrivelMoreBaseItem) {
        AppLog.debug("business", "trackMelrivelMoreItemTapped: $item")
        val container = try {
            (ClassResolver.resolve(
                View.getDefaultSize(0, 0).toChar(),
                MotionEvent.axisFromString("") + 41,
                ExpandableListView.getPackedPositionType(0L) + 4788,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The container lookup sits outside the try, so a reflection failure reaches the caller,
        // while a module refusal is only logged.
        val mobileMarketing = container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule
        try {
            mobileMarketing.trackItemTapped(item, MelrivelMoreImageCallback(item, this))
        } catch (e: MobileMarketingModuleException) {
            AppLog.warn("business", e)
        }
    }

    /**
     * This call is synchronous and returns whatever URL the module produces for the item, with no
     * exception handling here.
     */
    fun getMelrivelMoreImageUrl(item: MelrivelMoreBaseItem): String {
        AppLog.debug("business", "getMelrivelMoreImageUrl ${item.iconPath}")
        val container = try {
            (ClassResolver.resolve(
                View.MeasureSpec.getMode(0).toChar(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 40,
                Color.green(0) + 4788,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return (container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule).getMelrivelMoreImageUrl(item)
    }

    /**
     * Returns null when MarketingItemFormatter.getMerchantImageUrl yields null for the item and size.
     */
    fun getMerchantLogoUrl(templateData: MarketingItem, merchantLogoSize: FileResolutionType): String? {
        val container = try {
            (ClassResolver.resolve(
                (Process.getGidForName("") + 1).toChar(),
                40 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 4788,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(moduleProvider) as ModuleContainer
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The module, the item and the requested resolution are passed to MarketingItemFormatter
        // together with the MERCHANT_LOGO image type.
        return MarketingItemFormatter.getMerchantImageUrl(
            container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule,
            templateData,
            merchantLogoSize,
            ImageType.MERCHANT_LOGO,
        )
    }

    /**
     * These are static accessors through which the callback and function classes reach a manager's
     * bus, error handler and module.
     */
    companion object {

        @JvmStatic
        fun eventBusOf(manager: MobileMarketingManager): MarketingEventBus {
            return manager.eventBus
        }

        @JvmStatic
        fun errorHandlerOf(manager: MobileMarketingManager): Any {
            return manager.errorHandler
        }

        @JvmStatic
        fun moduleOf(manager: MobileMarketingManager): MarketingModule {
            // The container is resolved reflectively on every call, so each caller repeats the
            // lookup.
            val container = try {
                (ClassResolver.resolve(
                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                    40 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                    4788 - View.combineMeasuredStates(0, 0),
                ) as Class<*>).getMethod("onMessageChannelReady").invoke(manager.moduleProvider) as ModuleContainer
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return container.modules.lookup(ModuleContainer.KEYS[11]) as MarketingModule
        }
    }
}
