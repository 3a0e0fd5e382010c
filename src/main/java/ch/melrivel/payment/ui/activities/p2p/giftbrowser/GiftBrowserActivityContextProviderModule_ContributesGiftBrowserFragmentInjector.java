package ch.melrivel.payment.ui.activities.p2p.giftbrowser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.onItemClicked;

/**
 * Registers a fragment-scoped subcomponent factory for GiftBrowserFragment, bound under the
 * wildcard factory type.
 */
public abstract class GiftBrowserActivityContextProviderModule_ContributesGiftBrowserFragmentInjector {
    @FragmentScoped
    public interface GiftBrowserFragmentSubcomponent extends onItemClicked<GiftBrowserFragment> {
        interface Factory extends onItemClicked.ICustomTabsCallback<GiftBrowserFragment> {
        }
    }

    abstract onItemClicked.ICustomTabsCallback<?> bindFactory(GiftBrowserFragmentSubcomponent.Factory builder);
}
