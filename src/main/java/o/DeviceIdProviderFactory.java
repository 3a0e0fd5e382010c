/*
 * Dagger factory that builds a new DeviceIdProvider on each get call from the current values of a
 * context provider and a settings store provider. Instances come only from the static create
 * method, because the constructor is private.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdProviderFactory implements Factory
{
    private final Provider<Context> contextProvider;
    private final Provider<SettingsStore> preferencesProvider;
    
    private DeviceIdProviderFactory(final Provider<Context> contextProvider, final Provider<SettingsStore> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }
    
    public static DeviceIdProviderFactory create(final Provider<Context> provider, final Provider<SettingsStore> provider2) {
        return new DeviceIdProviderFactory(provider, provider2);
    }
    
    @Override
    public final Object get() {
        return new DeviceIdProvider((Context)this.contextProvider.get(), (SettingsStore)this.preferencesProvider.get());
    }
}
