/*
 * Failure result holding error data and a status code, with equality over both fields. hashCode
 * matches that equality: for null errorData and statusCode 404 it gives 31 * 0 + 404 = 404.
 */
package app

class ErrorResult<out E>(@JvmField val errorData: E, @JvmField val statusCode: Int) :
        RequestResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult<*>) return false

        if (errorData != other.errorData) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorData?.hashCode() ?: 0
        result = 31 * result + statusCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorResult(errorData=$errorData, statusCode=$statusCode)"
    }
}
