/*
 * Holds a backend request of any payload type together with an integer index; both can be set.
 */
package o

import o.BackendRequest as Request

interface RequestHolder {

    fun getIndex(): Int

    fun getRequest(): Request<*>

    fun setIndex(index: Int)

    fun setRequest(request: Request<*>)
}
