/*
 * Declares, under the intent-service scope, a no-argument abstract method whose result type is
 * FirebaseRegistrationService.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.IntentServiceScoped;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseRegistrationService;

public abstract class IntentServiceInjectorModule {
  @IntentServiceScoped
  public abstract FirebaseRegistrationService contributesFirebaseRegistrationServiceInjector();
}
