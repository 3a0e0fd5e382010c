package o

import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

/**
 * Application-scoped holder of the configuration.
 *
 * @property configuration Configuration data
 */
@ApplicationScoped
class ConfigurationHolder @Inject constructor(@JvmField val configuration: AppConfiguration)
