/*
 * An outcome that is either Empty or a Success carrying a nullable merchant name.
 */
package o

sealed class MerchantNameResult {

    object Empty : MerchantNameResult()

    data class Success(val resultMerchantName: String?) : MerchantNameResult()
}
