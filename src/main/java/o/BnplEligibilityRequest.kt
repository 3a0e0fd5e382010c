/*
 * Fills a Response with the bnplEligibility path and a GetBnplEligibilityResponseInfo built from
 * false, then returns Unit.
 */
package o

import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo

object BnplEligibilityRequest : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val title = obj as Response<Any?>
        title.requestPath = "/smartphone/secure/v3/privateCustomers/bnplEligibility"
        title.body = GetBnplEligibilityResponseInfo(false)
        return Unit
    }
}
