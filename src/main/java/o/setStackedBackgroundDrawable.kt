/*
 * An empty open class whose no-argument constructor is marked for injection.
 */
package o

import javax.inject.Inject

open class setStackedBackgroundDrawable @Inject constructor()
