/*
 * Dagger factory that builds a PushNotificationHandler from eleven injected providers. Because the
 * constructor is private, create is the only way to obtain one, and create just stores the
 * providers without calling any of them. Values are pulled from the providers only in get. Each
 * call produces a fresh handler, so whether its dependencies are shared depends entirely on what
 * each provider returns.
 */
package o

import android.app.Application
import android.app.NotificationManager
import android.os.Handler
import core.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Every field is a Provider rather than a value, so nothing is resolved until get runs.
 */
class ScreenModelFactory private constructor(
    private val settingsProvider: Provider<ResourceProvider>,
    private val objectProvider: Provider<Any>,
    private val channelsProvider: Provider<AuthManager>,
    private val trackerProvider: Provider<TokenStateStore>,
    private val lifecycleCallbacksProvider: Provider<Application.ActivityLifecycleCallbacks>,
    private val handlerProvider: Provider<Handler>,
    private val builderProvider: Provider<NotificationProxy>,
    private val intentFactoryProvider: Provider<IntentFactory>,
    private val repositoryProvider: Provider<NotificationBuilderHolder>,
    private val notificationManagerProvider: Provider<NotificationManager>,
    private val displayProvider: Provider<SessionHandler>
) : Factory<Any> {
    /**
     * Calls each provider once, in constructor order, and returns a new handler typed as Any. No
     * instance is cached, so two calls give two handlers unless a provider hands back the same
     * object.
     */
    override fun get(): Any {
        return PushNotificationHandler(
            settingsProvider.get(),
            objectProvider.get(),
            channelsProvider.get(),
            trackerProvider.get(),
            lifecycleCallbacksProvider.get(),
            handlerProvider.get(),
            builderProvider.get(),
            intentFactoryProvider.get(),
            repositoryProvider.get(),
            notificationManagerProvider.get(),
            displayProvider.get()
        )
    }

    companion object {
        /**
         * Only passes the providers through. It performs no null or scope checks and triggers no
         * provider.
         */
        fun create(
            settingsProvider: Provider<ResourceProvider>,
            objectProvider: Provider<Any>,
            channelsProvider: Provider<AuthManager>,
            trackerProvider: Provider<TokenStateStore>,
            lifecycleCallbacksProvider: Provider<Application.ActivityLifecycleCallbacks>,
            handlerProvider: Provider<Handler>,
            builderProvider: Provider<NotificationProxy>,
            intentFactoryProvider: Provider<IntentFactory>,
            repositoryProvider: Provider<NotificationBuilderHolder>,
            notificationManagerProvider: Provider<NotificationManager>,
            displayProvider: Provider<SessionHandler>
        ): ScreenModelFactory {
            return ScreenModelFactory(
                settingsProvider,
                objectProvider,
                channelsProvider,
                trackerProvider,
                lifecycleCallbacksProvider,
                handlerProvider,
                builderProvider,
                intentFactoryProvider,
                repositoryProvider,
                notificationManagerProvider,
                displayProvider
            )
        }
    }

}
