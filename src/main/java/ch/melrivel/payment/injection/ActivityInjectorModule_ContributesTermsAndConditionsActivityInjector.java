/*
 * Wires injection for TermsAndConditionsActivity from package o: one subcomponent per activity
 * instance, with its factory exposed as AndroidInjector.Factory<?>.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;

import dagger.android.AndroidInjector;

import o.TermsAndConditionsActivity;

public abstract class ActivityInjectorModule_ContributesTermsAndConditionsActivityInjector {
    private ActivityInjectorModule_ContributesTermsAndConditionsActivityInjector() {
    }

    /**
     * Abstract binding only; the typed factory parameter is what ties it to
     * TermsAndConditionsActivity.
     */
    abstract AndroidInjector.Factory<?> bindFactory(TermsAndConditionsActivitySubcomponent.Factory builder);

    @ActivityScoped
    public interface TermsAndConditionsActivitySubcomponent extends AndroidInjector<TermsAndConditionsActivity> {

        interface Factory extends AndroidInjector.Factory<TermsAndConditionsActivity> {
        }
    }
}
