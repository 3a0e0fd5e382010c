/*
 * Declares a fragment-scoped Dagger Android subcomponent for GiftPreviewFragment. The abstract
 * method binds its Factory as a generic AndroidInjector.Factory, keyed by the fragment type.
 */
package ch.melrivel.payment.ui.activities.p2p.giftpreview;

import ch.melrivel.injection.annotation.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class GiftPreviewActivityContextProviderModule_ContributesGiftPreviewFragmentInjector {
    @FragmentScoped
    public interface GiftPreviewFragmentSubcomponent extends AndroidInjector<GiftPreviewFragment> {
        interface Factory extends AndroidInjector.Factory<GiftPreviewFragment> {
        }
    }

    abstract AndroidInjector.Factory<?> bindFactory(GiftPreviewFragmentSubcomponent.Factory builder);
}
