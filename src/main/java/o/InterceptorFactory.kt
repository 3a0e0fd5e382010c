package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor
import javax.inject.Inject

/**
 * There is one instance per application scope, and it adds no members to the interceptor's NavigationEvent interface.
 */
@ApplicationScoped
class InterceptorFactory @Inject constructor() : PauseAndPlayInterceptor.NavigationEvent
