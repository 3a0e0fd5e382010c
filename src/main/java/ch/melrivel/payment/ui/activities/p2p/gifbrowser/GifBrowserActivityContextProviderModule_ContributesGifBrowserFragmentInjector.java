/*
 * Declares a Dagger Android subcomponent that injects a GifBrowserFragment, plus an abstract
 * method that binds its Factory as a generic AndroidInjector.Factory so the fragment's injector
 * can be looked up by type.
 */
package ch.melrivel.payment.ui.activities.p2p.gifbrowser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class GifBrowserActivityContextProviderModule_ContributesGifBrowserFragmentInjector {
    @FragmentScoped
    public interface GifBrowserFragmentSubcomponent extends AndroidInjector<GifBrowserFragment> {
        interface Factory extends AndroidInjector.Factory<GifBrowserFragment> {
        }
    }

    abstract AndroidInjector.Factory<?> bindFactory(GifBrowserFragmentSubcomponent.Factory builder);
}
