/*
 * Adds an accessToken to the financial-account request body, which Gson writes under the JSON key
 * "accessToken".
 */
package ch.melrivel.payment.sc.datatransfer.financialaccount

import com.google.gson.annotations.SerializedName

class CreateFinancialAccountWithTwoFactorAuthRequestBody protected constructor() : CreateFinancialAccountRequestBody() {

    @SerializedName("accessToken")
    private var accessToken: String? = null
}
