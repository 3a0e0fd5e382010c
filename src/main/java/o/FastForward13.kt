/*
 * A function object that casts its argument to Response<Name> and fills it with the customer-names
 * request path and the placeholder name Firstname Lastname.
 */
package o

import ch.melrivel.scheme.sdk.model.Name

import kotlin.jvm.internal.Lambda

object FastForward13 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as Response<Name>
        p1.requestPath = "/smartphone/melrivel-issuer/v1/customers/names"
        p1.body =
            Name().apply {
                firstName = "Firstname"
                lastName = "Lastname"
            }

        return Unit
    }
}
