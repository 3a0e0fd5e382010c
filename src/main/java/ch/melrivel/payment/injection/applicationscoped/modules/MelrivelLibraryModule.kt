/*
 * Supplies library-owned services to the Dagger graph from a library object known only as Any.
 * Most providers take one path: ClassResolver.resolve returns a class, reflection calls its
 * "onMessageChannelReady" method on the library, the result is cast to LibraryComponent, and the
 * provider returns the matching member's value. Failures in that reflective step are rethrown as
 * their cause when they carry one. The certificate-parameters provider instead builds an instance
 * of a resolved class from the ServerSyncManager this module binds, and the order state helper is
 * constructed directly.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase

import common.AccountService
import common.BnplService
import common.ClassResolver
import common.ConnectivityHelper
import common.LibraryComponent
import common.LocationService
import common.LoyaltySubscriptionCache
import common.NotificationService
import common.OrderStateHelper
import common.ServerSyncManager
import common.TransactionHistoryRepository
import common.ObneVanService

import dagger.Module
import dagger.Provides

/**
 * Contains all the MELRIVEL library related dependencies.
 *
 * The library classes are resolved at runtime, so the providers take the library as [Any]
 * and read its component reflectively.
 */
@Module
internal class MelrivelLibraryModule {

    /**
     * It provides the service that allows to check the status of the network
     */
    @Provides
    fun provideConnectivityHelper(library: Any): ConnectivityHelper {
        // The three resolve arguments are recomputed on every call, and the module keeps no
        // reference to the component, so each injection of an unscoped binding repeats the whole
        // reflective lookup.
        val component = try {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            (ClassResolver.resolve(
                TextUtils.indexOf("", "").toChar(),
                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                4789 - zoomControlsTimeout.compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // rethrowing the cause surfaces the original error; an exception without a cause, such
            // as a failed cast to LibraryComponent, is rethrown unchanged.
            throw e.cause ?: e
        }
        // Reading value happens outside the try block, so any exception raised while obtaining the
        // helper propagates without the cause unwrapping.
        return component.connectivityHelper.value
    }

    /**
     * It provides the location service
     */
    @Provides
    fun locationService(library: Any): LocationService {
        // This module does not bind the library parameter, so a binding for Any has to exist
        // elsewhere in the graph or Dagger rejects the component.
        val component = try {
            (ClassResolver.resolve(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                40 - (ViewConfiguration.getScrollBarSize() shr 8),
                4788 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.locationService.value
    }

    /**
     * It provides the server sync manager
     */
    @Provides
    fun provideServerSyncManager(library: Any): ServerSyncManager {
        // These two values only reach resolve through compareTo, so beyond their sign relative to
        // the compared constant their magnitude has no effect.
        val component = try {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            (ClassResolver.resolve(
                (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                40 - Color.green(0),
                4787 - packedPositionForChild.compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // This is the only ServerSyncManager binding in this module, so injecting the default
        // certificate parameters first runs this reflective lookup.
        return component.serverSyncManager.value
    }

    /**
     * It provides the default certificate parameters.
     */
    @Provides
    fun provideDefaultCertificateParameters(notificationService: ServerSyncManager): Any =
        try {
            (ClassResolver.resolve(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 37,
                View.resolveSize(0, 0) + 5214,
            ) as Class<*>).getDeclaredConstructor(ServerSyncManager::class.java).newInstance(notificationService)
        } catch (e: Throwable) {
            // Here the reflective step is a constructor call that takes the ServerSyncManager;
            // newInstance also wraps constructor exceptions in InvocationTargetException, which is
            // why the cause is rethrown. The result is bound as Any, so every consumer has to cast
            // it.
            throw e.cause ?: e
        }

    /**
     * It provides the notification service
     */
    @Provides
    fun provideNotificationService(library: Any): NotificationService {
        val component = try {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            (ClassResolver.resolve(
                View.MeasureSpec.getMode(0).toChar(),
                39 - packedPositionForChild.compareTo(0L),
                4788 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.notificationService.value
    }

    /**
     * It provides the TWL Room database
     */
    @Provides
    fun provideTwlDatabase(library: Any): TwlDatabase {
        val component = try {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            (ClassResolver.resolve(
                View.MeasureSpec.getSize(0).toChar(),
                40 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                4787 - TextUtils.indexOf("", '0'),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Unlike the other providers, this value comes from a property delegate: getValue receives
        // the entry at index 14 of LibraryComponent.delegatedProperties, and the untyped result is
        // cast to TwlDatabase, so an object of another type fails here with a ClassCastException
        // outside the try.
        return component.twlDatabaseDelegate.getValue(LibraryComponent.delegatedProperties[14]) as TwlDatabase
    }

    /**
     * It provides the transaction history repository
     */
    @Provides
    fun provideTransactionHistoryRepository(library: Any): TransactionHistoryRepository {
        // An exception thrown by resolve itself is caught by the same block and is rethrown as its
        // cause when it carries one.
        val component = try {
            (ClassResolver.resolve(
                ExpandableListView.getPackedPositionType(0L).toChar(),
                KeyEvent.getDeadChar(0, 0) + 40,
                4787 - TextUtils.lastIndexOf("", '0'),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.transactionHistoryRepository.value
    }

    /**
     * It provides the loyalty subscription cache
     */
    @Provides
    fun provideLoyaltySubscriptionCache(library: Any): LoyaltySubscriptionCache {
        val component = try {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            (ClassResolver.resolve(
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                40 - View.MeasureSpec.getSize(0),
                4789 - elapsedRealtimeNanos.compareTo(0L),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.loyaltySubscriptionCache.value
    }

    /**
     * It provides the MELRIVEL ID service
     */
    @ApplicationScoped
    @Provides
    fun provideObneVanService(library: Any): ObneVanService {
        // Because this provider is ApplicationScoped, Dagger runs this lookup at most once per
        // component instance and reuses the service, while the unscoped providers above repeat it
        // on each injection.
        val component = try {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = PointF.length(0.0f, 0.0f)
            (ClassResolver.resolve(
                (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                40 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                4788 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.obneVanService.value
    }

    /**
     * It provides the account service
     */
    @ApplicationScoped
    @Provides
    fun provideAccountService(library: Any): AccountService {
        // Also ApplicationScoped; if the lookup throws, Dagger caches nothing, so the next
        // injection of AccountService runs the reflection again.
        val component = try {
            val uptimeMillis = SystemClock.uptimeMillis()
            (ClassResolver.resolve(
                View.getDefaultSize(0, 0).toChar(),
                40 - TextUtils.getTrimmedLength(""),
                uptimeMillis.compareTo(0L) + 4787,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.accountService.value
    }

    /**
     * It provides the service that allows to use BNPL functionality
     */
    @ApplicationScoped
    @Provides
    fun provideBnplService(library: Any): BnplService {
        val component = try {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            (ClassResolver.resolve(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                40 - (android.os.Process.myTid() shr 22),
                packedPositionForGroup.compareTo(0L) + 4788,
            ) as Class<*>).getMethod("onMessageChannelReady").invoke(library) as LibraryComponent
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return component.bnplService.value
    }

    /**
     * It provides the order state helper.
     */
    @Provides
    fun provideOrderStateHelper(): OrderStateHelper = OrderStateHelper()

}
