/*
 * Supplies NotificationService instances by taking a notification channel from a Provider and
 * handing it to MelrivelLibraryModule.provideNotificationService. Callers build the factory
 * directly or through create, then call get. get delegates to the static
 * provideNotificationService, which rejects a null result.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import o.NotificationService;

public final class MelrivelLibraryModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
    private final MelrivelLibraryModule module;

    /**
     * Typed as Object, so this class passes along whatever the provider returns without inspecting
     * or casting it.
     */
    private final Provider<Object> notificationChannelProvider;

    public MelrivelLibraryModule_ProvideNotificationServiceFactory(MelrivelLibraryModule module, Provider<Object> notificationChannelProvider) {
        this.module = module;
        this.notificationChannelProvider = notificationChannelProvider;
    }

    @Override
    public NotificationService get() {
        // Nothing is cached: every get call asks the provider for a channel value again and calls
        // the module again.
        return provideNotificationService(module, notificationChannelProvider.get());
    }

    public static MelrivelLibraryModule_ProvideNotificationServiceFactory create(MelrivelLibraryModule module, Provider<Object> notificationChannelProvider1) {
        return new MelrivelLibraryModule_ProvideNotificationServiceFactory(module, notificationChannelProvider1);
    }

    public static NotificationService provideNotificationService(MelrivelLibraryModule instance, Object notificationChannel1) {
        NotificationService notificationService = instance.provideNotificationService(notificationChannel1);
        if (notificationService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return notificationService;
    }
}
