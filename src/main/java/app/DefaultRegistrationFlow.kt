/*
 * Application-scoped registration flow, built through its injectable no-argument constructor,
 * whose steps are exactly one fragment: RegistrationStepFragment.
 */
package app

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import java.util.Collections
import javax.inject.Inject
import o.RegistrationStepFragment

@ApplicationScoped
class DefaultRegistrationFlow @Inject constructor() : RegistrationFlow() {

    /**
     * singletonList gives a fixed one-element list.
     */
    override fun fragmentClasses(): List<Class<out RegistrationFragment>> =
        Collections.singletonList(RegistrationStepFragment::class.java)
}
