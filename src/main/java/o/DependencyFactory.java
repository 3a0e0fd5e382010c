/*
 * Dagger factory that holds seven providers and, on each get, builds a new InjectedComponent from
 * one value taken from each of them. create takes the providers in the same order as the private
 * constructor, and get passes them on in that order. That order differs from the order in which
 * the fields are declared, so when a dependency is added, match the parameter positions rather
 * than the field list.
 */
package o;

import common.MetadataBuilder;
import common.PlatformApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
    private final Provider<MetadataBuilder> builderProvider;
    private final Provider<ActionBarHelper> actionBarProvider;
    private final Provider<ContentDescriptions> contentDescriptionProvider;
    private final Provider<AlertButtonHandler> alertButtonHandlerProvider;
    private final Provider<BackPressedOwner> ownerProvider;
    private final Provider<PlatformApi> apiProvider;
    private final Provider<OwnerStore> ownersProvider;

    private DependencyFactory(final Provider<OwnerStore> ownersProvider, final Provider<AlertButtonHandler> alertButtonHandlerProvider, final Provider<ActionBarHelper> actionBarProvider, final Provider<ContentDescriptions> contentDescriptionProvider, final Provider<PlatformApi> apiProvider, final Provider<BackPressedOwner> ownerProvider, final Provider<MetadataBuilder> builderProvider) {
        this.ownersProvider = ownersProvider;
        this.alertButtonHandlerProvider = alertButtonHandlerProvider;
        this.actionBarProvider = actionBarProvider;
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.apiProvider = apiProvider;
        this.ownerProvider = ownerProvider;
        this.builderProvider = builderProvider;
    }

    /**
     * Position decides the role: provider is the owner store, provider2 the alert button handler,
     * and so on through provider7, the metadata builder.
     */
    public static DependencyFactory create(final Provider<OwnerStore> provider, final Provider<AlertButtonHandler> provider2, final Provider<ActionBarHelper> provider3, final Provider<ContentDescriptions> provider4, final Provider<PlatformApi> provider5, final Provider<BackPressedOwner> provider6, final Provider<MetadataBuilder> provider7) {
        return new DependencyFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Calls every provider's get on each call, so whether dependencies are shared between
     * components depends on how those providers are scoped; the component object itself is new
     * every time.
     */
    public final Object get() {
        return new InjectedComponent(this.ownersProvider.get(), this.alertButtonHandlerProvider.get(), this.actionBarProvider.get(), this.contentDescriptionProvider.get(), this.apiProvider.get(), this.ownerProvider.get(), this.builderProvider.get());
    }
}
