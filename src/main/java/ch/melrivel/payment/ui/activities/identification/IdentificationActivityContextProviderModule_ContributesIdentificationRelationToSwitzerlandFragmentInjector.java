/*
 * Declares the injector subcomponent for IdentificationRelationToSwitzerlandFragment at fragment
 * scope. The abstract bind method exposes its Builder as the AndroidInjector.Factory from which
 * injectors for that fragment are created, one per fragment instance.
 */
package ch.melrivel.payment.ui.activities.identification;

import ch.melrivel.injection.annotation.scope.FragmentScoped;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment;

import dagger.android.AndroidInjector;

public abstract class IdentificationActivityContextProviderModule_ContributesIdentificationRelationToSwitzerlandFragmentInjector {
    abstract AndroidInjector.Factory<?> bind(RelationToSwitzerlandFragmentSubcomponent.Builder builder);

    @FragmentScoped
    public interface RelationToSwitzerlandFragmentSubcomponent extends AndroidInjector<IdentificationRelationToSwitzerlandFragment> {
        interface Builder extends AndroidInjector.Factory<IdentificationRelationToSwitzerlandFragment> {}
    }
}
