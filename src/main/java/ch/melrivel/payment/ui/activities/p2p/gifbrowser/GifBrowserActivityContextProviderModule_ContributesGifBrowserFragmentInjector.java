package ch.melrivel.payment.ui.activities.p2p.gifbrowser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.onItemClicked;

/**
 * Declares a fragment-scoped subcomponent and its factory for GifBrowserFragment; the abstract
 * method binds that factory under the wildcard factory type.
 */
public abstract class GifBrowserActivityContextProviderModule_ContributesGifBrowserFragmentInjector {
    @FragmentScoped
    public interface GifBrowserFragmentSubcomponent extends onItemClicked<GifBrowserFragment> {
        interface Factory extends onItemClicked.ICustomTabsCallback<GifBrowserFragment> {
        }
    }

    abstract onItemClicked.ICustomTabsCallback<?> bindFactory(GifBrowserFragmentSubcomponent.Factory builder);
}
