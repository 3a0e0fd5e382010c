/*
 * Wraps the request, a possibly null drawable and the throwable of a failed result, and compares
 * two results by value over all three fields.
 */
package app

import android.graphics.drawable.Drawable

class FailureResult(
    override val drawable: Drawable?,
    override val request: DrawableRequest,
    val throwable: Throwable
) : AbstractResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FailureResult &&
            drawable == other.drawable &&
            request == other.request &&
            throwable == other.throwable
    }

    override fun hashCode(): Int {
        // A null drawable hashes as 0, and each later field is folded in as 31 * result + hash, so
        // equal results give equal hashes.
        var result = drawable?.hashCode() ?: 0
        result = 31 * result + request.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
