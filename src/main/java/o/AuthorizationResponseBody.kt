/*
 * Holds an authorization request description (type, ids, URIs, optional code challenge, scope,
 * state and nonce), mapped from JSON by Gson through the serialized names and movable between
 * Android components as a Parcelable. Equality, hashing and toString all cover the same thirteen
 * properties. writeToParcel writes them in declaration order, with the two enums as their names,
 * and ParcelCreator reads them back in that same order, so the two lists must change together.
 * CREATOR exposes the creator where the Android parcel machinery expects it.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRedirectType
import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import com.google.gson.annotations.SerializedName

/**
 * The three private properties are not readable from outside, yet they still take part in
 * equality, hashing and parcelling.
 */
class AuthorizationResponseBody(
    @SerializedName("authorizationType")
    private val authorizationType: AuthorizationRequestType,
    @SerializedName("authorizationUuid")
    @JvmField val authorizationUuid: String,
    @SerializedName("authorizeUri")
    @JvmField val authorizeUri: String,
    @SerializedName("clientId")
    @JvmField val clientId: String,
    @SerializedName("codeChallenge")
    @JvmField val codeChallenge: String?,
    @SerializedName("codeChallengeMethod")
    @JvmField val codeChallengeMethod: String?,
    @SerializedName("issuerUuid")
    private val issuerUuid: String,
    @SerializedName("redirectType")
    private val redirectType: AuthorizationRedirectType,
    @SerializedName("redirectUri")
    @JvmField val redirectUri: String,
    @SerializedName("responseType")
    @JvmField val responseType: String,
    @SerializedName("scope")
    @JvmField val scope: String,
    @SerializedName("state")
    @JvmField val state: String?,
    @SerializedName("nonce")
    @JvmField val nonce: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // A null or a value of any other type fails the safe cast and yields false.
        val window = other as? AuthorizationResponseBody ?: return false

        // Each property is compared in turn and the first mismatch returns false; the nullable
        // ones use ==, so two nulls count as equal.
        if (this.authorizationType != window.authorizationType) {
            return false
        }
        if (this.authorizationUuid != window.authorizationUuid) {
            return false
        }
        if (this.authorizeUri != window.authorizeUri) {
            return false
        }
        if (this.clientId != window.clientId) {
            return false
        }
        if (this.codeChallenge != window.codeChallenge) {
            return false
        }
        if (this.codeChallengeMethod != window.codeChallengeMethod) {
            return false
        }
        if (this.issuerUuid != window.issuerUuid) {
            return false
        }
        if (this.redirectType != window.redirectType) {
            return false
        }
        if (this.redirectUri != window.redirectUri) {
            return false
        }
        if (this.responseType != window.responseType) {
            return false
        }
        if (this.scope != window.scope) {
            return false
        }
        if (this.state != window.state) {
            return false
        }
        if (this.nonce != window.nonce) {
            return false
        }

        return true
    }

    /**
     * Folds each property as h * 31 + next, in declaration order; with only two values, say 2 and
     * 5, the result is 2 * 31 + 5 = 67. Null properties contribute 0 through Kotlin's nullable
     * hashCode, and overflow just wraps within Int.
     */
    override fun hashCode(): Int = ((((((((((((authorizationType.hashCode() * 31 + authorizationUuid.hashCode()) * 31 + authorizeUri.hashCode()) * 31 + clientId.hashCode()) * 31 + codeChallenge.hashCode()) * 31 + codeChallengeMethod.hashCode()) * 31 + issuerUuid.hashCode()) * 31 + redirectType.hashCode()) * 31 + redirectUri.hashCode()) * 31 + responseType.hashCode()) * 31 + scope.hashCode()) * 31 + state.hashCode()) * 31 + nonce.hashCode())

    override fun toString(): String = "AuthorizationResponseBody(" +
        "authorizationType=$authorizationType, " +
        "authorizationUuid=$authorizationUuid, " +
        "authorizeUri=$authorizeUri, " +
        "clientId=$clientId, " +
        "codeChallenge=$codeChallenge, " +
        "codeChallengeMethod=$codeChallengeMethod, " +
        "issuerUuid=$issuerUuid, " +
        "redirectType=$redirectType, " +
        "redirectUri=$redirectUri, " +
        "responseType=$responseType, " +
        "scope=$scope, " +
        "state=$state, " +
        "nonce=$nonce" +
        ")"

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Enums travel as their constant names and are restored with valueOf, which throws
            // IllegalArgumentException for a name the enum does not have.
            writeString(authorizationType.name)
            writeString(authorizationUuid)
            writeString(authorizeUri)
            writeString(clientId)
            // writeString takes null, so these optional values are written as they are and read
            // back without a null check.
            writeString(codeChallenge)
            writeString(codeChallengeMethod)
            writeString(issuerUuid)
            writeString(redirectType.name)
            writeString(redirectUri)
            writeString(responseType)
            writeString(scope)
            writeString(state)
            writeString(nonce)
        }
    }

    class ParcelCreator : Parcelable.Creator<AuthorizationResponseBody> {
        /**
         * Reads must follow the write order exactly; each !! throws NullPointerException if a
         * required slot comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AuthorizationResponseBody = parcel.run { AuthorizationResponseBody(
            AuthorizationRequestType.valueOf(readString()!!),
            readString()!!,
            readString()!!,
            readString()!!,
            readString(),
            readString(),
            readString()!!,
            AuthorizationRedirectType.valueOf(readString()!!),
            readString()!!,
            readString()!!,
            readString()!!,
            readString(),
            readString()
        ) }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AuthorizationResponseBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AuthorizationResponseBody> = ParcelCreator()
    }
}
