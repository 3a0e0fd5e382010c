package ch.melrivel.payment.ui.activities.p2p.giftpreview;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import o.onItemClicked;

/**
 * Registers a fragment-scoped subcomponent factory for GiftPreviewFragment, bound under the
 * wildcard factory type.
 */
public abstract class GiftPreviewActivityContextProviderModule_ContributesGiftPreviewFragmentInjector {
    @FragmentScoped
    public interface GiftPreviewFragmentSubcomponent extends onItemClicked<GiftPreviewFragment> {
        interface Factory extends onItemClicked.ICustomTabsCallback<GiftPreviewFragment> {
        }
    }

    abstract onItemClicked.ICustomTabsCallback<?> bindFactory(GiftPreviewFragmentSubcomponent.Factory builder);
}
