/*
 * Dagger factory that builds a new PanelContent on every get call from seven injected providers.
 * Instances come only from the static create method, which stores the providers in the order
 * given. get then pulls one value from each provider in that same order and passes them
 * positionally to the PanelContent constructor.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link PanelContent} instances from the given providers.
 */
public final class PanelContentFactory implements Factory {

  @Override
  public final Object get() {
    // Each provider is queried again on every call, so whether the dependencies are shared or
    // fresh depends on how those providers are scoped. The argument order must match
    // PanelContent's constructor.
    return new PanelContent(offsetProvider.get(), enabledProvider.get(),
        descriptionProvider.get(), durationProvider.get(), disconnectProvider.get(),
        messengerProvider.get(), uriProvider.get());
  }

  private final Provider<HideOffsetStore> offsetProvider;
  private final Provider<ScrollBehavior> enabledProvider;
  private final Provider<DescriptionFormatter> descriptionProvider;
  private final Provider<DurationFormatter> durationProvider;
  private final Provider<ConnectionManager> disconnectProvider;
  private final Provider<CallbackMessenger> messengerProvider;
  private final Provider<IconResolver> uriProvider;

  /**
   * Private, so every instance is obtained through create.
   */
  private PanelContentFactory(Provider<HideOffsetStore> provider,
      Provider<ScrollBehavior> provider2, Provider<DescriptionFormatter> provider3,
      Provider<DurationFormatter> provider4, Provider<ConnectionManager> provider5,
      Provider<CallbackMessenger> provider6, Provider<IconResolver> provider7) {
    this.offsetProvider = provider;
    this.enabledProvider = provider2;
    this.descriptionProvider = provider3;
    this.durationProvider = provider4;
    this.disconnectProvider = provider5;
    this.messengerProvider = provider6;
    this.uriProvider = provider7;
  }

  public static PanelContentFactory create(Provider<HideOffsetStore> provider,
      Provider<ScrollBehavior> provider2, Provider<DescriptionFormatter> provider3,
      Provider<DurationFormatter> provider4, Provider<ConnectionManager> provider5,
      Provider<CallbackMessenger> provider6, Provider<IconResolver> provider7) {
    return new PanelContentFactory(provider, provider2, provider3, provider4, provider5, provider6,
        provider7);
  }
}
