/*
 * Holds one nullable token for the application scope; null until assigned.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class ApplicationSession @Inject constructor() {

    var token: String? = null
}
