/*
 * Ties FirebaseRegistrationService to an injector subcomponent under the intent-service scope
 * rather than the fragment scope; the nested Factory is the AndroidInjector.Factory for that
 * service.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.IntentServiceScoped;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseRegistrationService;

import dagger.android.AndroidInjector;

public abstract class IntentServiceInjectorModule_ContributesFirebaseRegistrationServiceInjector {
  private IntentServiceInjectorModule_ContributesFirebaseRegistrationServiceInjector() {}

  /**
   * Accepts the service's Factory and is declared to yield a wildcard AndroidInjector.Factory,
   * presenting the specific factory under the general injector factory type.
   */
  abstract AndroidInjector.Factory<?> bindInjectorFactory(
      FirebaseRegistrationServiceSubcomponent.Factory builder);

  @IntentServiceScoped
  public interface FirebaseRegistrationServiceSubcomponent extends AndroidInjector<FirebaseRegistrationService> {
    interface Factory extends AndroidInjector.Factory<FirebaseRegistrationService> {}
  }
}
