/*
 * A RequestResult holding data and a status code, equal when both match.
 */
package o

import app.RequestResult

class SuccessResult<D>(val data: D, val statusCode: Int) : RequestResult  {
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is SuccessResult<*> &&
            this.data == other.data &&
            this.statusCode == other.statusCode

    /**
     * Null data counts as 0: null with status 200 hashes to 200.
     */
    override fun hashCode(): Int = 31 * (data?.hashCode() ?: 0) + statusCode.hashCode()

    override fun toString(): String = "SuccessResult(data=$data, statusCode=$statusCode)"
}
