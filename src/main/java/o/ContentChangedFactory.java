/*
 * Supplies ContentChangedHandler instances for dependency injection, building a new handler from
 * five providers on every get call.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentChangedFactory implements Factory {
    private final Provider<ContentOpener> openProvider;
    private final Provider<AppEnvironment> disconnectProvider;
    private final Provider<ContentDelegate> delegateProvider;
    private final Provider<TextSource> textProvider;
    private final Provider<PlaybackApi> apiProvider;

    /**
     * Private, so instances come only from create. The providers are stored, not called, until get
     * runs.
     */
    private ContentChangedFactory(Provider<ContentOpener> provider, Provider<AppEnvironment> provider2, Provider<ContentDelegate> provider3, Provider<TextSource> provider4, Provider<PlaybackApi> provider5) {
        this.openProvider = provider;
        this.disconnectProvider = provider2;
        this.delegateProvider = provider3;
        this.textProvider = provider4;
        this.apiProvider = provider5;
    }

    public static ContentChangedFactory create(Provider<ContentOpener> provider, Provider<AppEnvironment> provider2, Provider<ContentDelegate> provider3, Provider<TextSource> provider4, Provider<PlaybackApi> provider5) {
        return new ContentChangedFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final Object get() {
        // Each call asks every provider for a value in constructor order, so the providers'
        // scoping decides whether handlers share those dependencies.
        return new ContentChangedHandler(this.openProvider.get(), this.disconnectProvider.get(), this.delegateProvider.get(), this.textProvider.get(), this.apiProvider.get());
    }
}
