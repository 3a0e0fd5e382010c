/*
 * Declares a fragment-scoped Dagger Android subcomponent for GiftBrowserFragment. The abstract
 * method binds its Factory as a generic AndroidInjector.Factory, so the fragment's injector can be
 * resolved by its type.
 */
package ch.melrivel.payment.ui.activities.p2p.giftbrowser;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class GiftBrowserActivityContextProviderModule_ContributesGiftBrowserFragmentInjector {
    @FragmentScoped
    public interface GiftBrowserFragmentSubcomponent extends AndroidInjector<GiftBrowserFragment> {
        interface Factory extends AndroidInjector.Factory<GiftBrowserFragment> {
        }
    }

    abstract AndroidInjector.Factory<?> bindFactory(GiftBrowserFragmentSubcomponent.Factory builder);
}
