/*
 * Adapts the module's application-initializer builder to a Factory with six inputs. Each get()
 * resolves the context, configuration, plain preferences holder, preference store, encrypted
 * preferences holder and analytics service from their providers, in that order. It passes them to
 * the static method, which calls the module and rejects null. The factory stores no initializer,
 * so each get() runs the module's whole set-up again: store initialisation, both preference files
 * opened into the holders, and the analytics flag applied.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import o.ApplicationInitializer;
import o.AnalyticsService;
import o.Configuration;
import o.EncryptedPreferencesHolder;
import o.PreferenceStore;
import o.PreferencesHolder;

public final class DefaultApplicationScopedServiceBindingModule_ProvideSynchronizedConfiguredApplicationInitializerFactory implements Factory<ApplicationInitializer> {
  /**
   * All six providers stay unresolved until get(), so building the factory itself creates none of
   * its dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PreferencesHolder> preferencesHolderProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<EncryptedPreferencesHolder> encryptedPreferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DefaultApplicationScopedServiceBindingModule_ProvideSynchronizedConfiguredApplicationInitializerFactory(
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PreferencesHolder> preferencesHolderProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<EncryptedPreferencesHolder> encryptedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.preferencesHolderProvider = preferencesHolderProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public final ApplicationInitializer get() {
    // Every provider is resolved before the module is called, so a failure inside any provider
    // surfaces here, before a preference file is touched.
    return provideSynchronizedConfiguredApplicationInitializer(contextProvider.get(), configurationProvider.get(), preferencesHolderProvider.get(), preferenceStoreProvider.get(), encryptedPreferencesProvider.get(), analyticsServiceProvider.get());
  }

  public static DefaultApplicationScopedServiceBindingModule_ProvideSynchronizedConfiguredApplicationInitializerFactory create(
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PreferencesHolder> preferencesHolderProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<EncryptedPreferencesHolder> encryptedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Holds the same six providers as the constructor. Nothing is fetched from them until get() is
    // called on the returned factory.
    return new DefaultApplicationScopedServiceBindingModule_ProvideSynchronizedConfiguredApplicationInitializerFactory(contextProvider, configurationProvider, preferencesHolderProvider, preferenceStoreProvider, encryptedPreferencesProvider, analyticsServiceProvider);
  }

  public static ApplicationInitializer provideSynchronizedConfiguredApplicationInitializer(
      Context context, Configuration configuration, PreferencesHolder preferencesHolder,
      PreferenceStore preferenceStore, EncryptedPreferencesHolder encryptedSharedPreferencesHolder,
      AnalyticsService analyticsService) {
    // Can also be called straight with ready objects. That runs the same store, file and analytics
    // set-up without going through any provider.
    ApplicationInitializer initializer = DefaultApplicationScopedServiceBindingModule.createApplicationInitializer(context, configuration, preferencesHolder, preferenceStore, encryptedSharedPreferencesHolder, analyticsService);
    if (initializer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return initializer;
  }
}
