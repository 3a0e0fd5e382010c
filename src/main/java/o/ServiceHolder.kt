/*
 * Holds one injected service object, typed as Any.
 */
package o

import javax.inject.Inject

class ServiceHolder @Inject constructor(
    val service: Any
)
