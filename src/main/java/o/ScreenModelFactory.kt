package o

import android.app.Application
import android.app.NotificationManager
import android.os.Handler
import javax.inject.Provider

/**
 * Builds a new PushNotificationHandler on every get(); it caches nothing, so each call returns a
 * fresh instance.
 */
class ScreenModelFactory private constructor(
    private val settingsProvider: Provider<PushSettings>,
    private val objectProvider: Provider<Any>,
    private val channelsProvider: Provider<NotificationChannels>,
    private val trackerProvider: Provider<PushTracker>,
    private val lifecycleCallbacksProvider: Provider<Application.ActivityLifecycleCallbacks>,
    private val handlerProvider: Provider<Handler>,
    private val builderProvider: Provider<NotificationBuilder>,
    private val intentFactoryProvider: Provider<ActivityIntentFactory>,
    private val repositoryProvider: Provider<PushRepository>,
    private val notificationManagerProvider: Provider<NotificationManager>,
    private val displayProvider: Provider<NotificationDisplay>
) : DependencyFactory {
    override fun get(): Any {
        // Each provider is resolved at call time, so the handler receives whatever its provider
        // yields now. Argument order must match the PushNotificationHandler constructor, because
        // several of the parameters share broad types.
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
         * This is the only way to build the factory, since the constructor is private. The
         * parameter order mirrors the constructor and must stay aligned with it.
         */
        fun create(
            settingsProvider: Provider<PushSettings>,
            objectProvider: Provider<Any>,
            channelsProvider: Provider<NotificationChannels>,
            trackerProvider: Provider<PushTracker>,
            lifecycleCallbacksProvider: Provider<Application.ActivityLifecycleCallbacks>,
            handlerProvider: Provider<Handler>,
            builderProvider: Provider<NotificationBuilder>,
            intentFactoryProvider: Provider<ActivityIntentFactory>,
            repositoryProvider: Provider<PushRepository>,
            notificationManagerProvider: Provider<NotificationManager>,
            displayProvider: Provider<NotificationDisplay>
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
