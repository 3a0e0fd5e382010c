package o

import ch.melrivel.issuing.walletapp.retrofit.model.GetBnplEligibilityResponseInfo

object BnplEligibilityRequest : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val title = obj as RequestWrapper<Any?>
        title.path = "/smartphone/secure/v3/privateCustomers/bnplEligibility"
        title.body = GetBnplEligibilityResponseInfo(false)
        return Unit
    }
}
