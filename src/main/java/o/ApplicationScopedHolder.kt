/*
 * Holds the injected application object as one instance for the application scope.
 */
package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
public class ApplicationScopedHolder @Inject public constructor(application: Any) {
    @JvmField
    public val value: Any = application
}
