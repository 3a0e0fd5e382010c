/*
 * Sends the current user's information to the "external/users/current" endpoint through reflective
 * calls on an injected backend object, and adapts the callbacks that hear the result. updateAmount
 * sends an amount body. updateEnabled sends the enabled flag and wraps the caller's callback, so
 * the flag is stored in the app preferences only after a successful answer. setOptIn routes its
 * own callback type through updateEnabled. CachingNameCallback keeps the last first and last name
 * it received in the whitelabel preferences and answers from them when a later request fails.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.payment.sc.datatransfer.UserInformation
import ch.melrivel.payment.sc.datatransfer.UserInformationRequestBody
import ch.melrivel.scheme.sdk.model.Name
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * backend is typed Any, so it is reached only through reflection. preferences is read by the
 * nested AlertButtonHandlerCallback through its handler reference.
 */
class AlertButtonHandler @Inject constructor(
    val backend: Any,
    private val preferences: AppPreferences,
    val whitelabelPreferences: WhitelabelPreferences
) {

    fun updateAmount(
        amount: BigDecimal,
        bCallback: BackendCallback<EmptyResponse>
    ) {
        val body = UserInformationRequestBody(amount)
        val target = backend
        // The invoke arguments match the looked-up parameter types in order: null, the callback,
        // the endpoint path, the body as Serializable, the response class and two Boolean flags.
        try {
            // The backend method is looked up by name on a class resolved at runtime.
            (ClassResolver.resolve(
                (25724 - KeyEvent.keyCodeFromString("")).toChar(),
                Color.red(0) + 21,
                1991 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>).getMethod(
                "onMessageChannelReady",
                ClassResolver.resolve(
                    (51024 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                    22 - View.getDefaultSize(0, 0),
                    1848 - TextUtils.indexOf("", "", 0)
                ) as Class<*>,
                BackendCallback::class.java, String::class.java, Serializable::class.java, Class::class.java,
                java.lang.Boolean.TYPE, java.lang.Boolean.TYPE
            ).invoke(target, null, bCallback, "external/users/current", body, EmptyResponse::class.java, true, false)
        } catch (e: Throwable) {
            // Rethrow the cause of a failed reflective call.
            throw e.cause ?: e
        }
    }

    fun updateEnabled(
        enabled: Boolean,
        bCallback: BackendCallback<EmptyResponse>
    ) {
        val target = backend
        // Because the callback is wrapped, a failed or empty answer leaves the stored third-party
        // offers flag as it was.
        val wrappedCallback: BackendCallback<EmptyResponse> = AlertButtonHandlerCallback(bCallback, this, enabled)
        val userInformation = UserInformation(enabled)
        // Unlike updateAmount, this call takes only the callback, path, body and response class,
        // with no leading null and no flags.
        try {
            // The backend method is looked up by name on a class resolved at runtime.
            (ClassResolver.resolve(
                (25723 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                View.resolveSizeAndState(0, 0, 0) + 21,
                TextUtils.getCapsMode("", 0, 0) + 1991
            ) as Class<*>).getMethod(
                "extraCallbackWithResult",
                BackendCallback::class.java, String::class.java, Serializable::class.java, Class::class.java
            ).invoke(target, wrappedCallback, "external/users/current", userInformation, EmptyResponse::class.java)
        } catch (e: Throwable) {
            // Rethrow the cause of a failed reflective call.
            throw e.cause ?: e
        }
    }

    /**
     * The third-party opt-in is the user's enabled flag: it is sent as updateEnabled sends it, and
     * the caller hears the answer (an empty answer as a failure).
     */
    fun setOptIn(optIn: Boolean, callback: common.OptInCallback) {
        updateEnabled(optIn, object : BackendCallback<EmptyResponse> {
            override fun onSuccess(response: EmptyResponse?, meta: ResponseMetaDTO?) = callback.onSuccess(response, meta)

            override fun onError(error: Throwable, meta: ResponseMetaDTO?) = callback.onError(error, meta)

            override fun onEmptyResult(meta: ResponseMetaDTO?) = callback.onFailure(meta)
        })
    }

    /**
     * Forwards each outcome to the wrapped callback. On success only, it records enabled under
     * SettingKey.AcceptThirdPartyOffers.
     */
    class AlertButtonHandlerCallback internal constructor(
        private val callback: BackendCallback<EmptyResponse>,
        private val handler: AlertButtonHandler,
        private val enabled: Boolean
    ) : BackendCallback<EmptyResponse> {

        override fun onSuccess(response: EmptyResponse?, meta: ResponseMetaDTO?) {
            // The caller is told first, so code inside its onSuccess that reads the preference
            // still sees the previous value.
            callback.onSuccess(response, meta)
            val preferenceKey: SettingKey<Boolean> = SettingKey.AcceptThirdPartyOffers
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a failure of that write is not reported.
            handler.preferences.sharedPreferences.edit().putBoolean(preferenceKey.key, enabled).apply()
        }

        override fun onError(bError: Throwable, meta: ResponseMetaDTO?) {
            callback.onError(bError, meta)
        }

        override fun onEmptyResult(meta: ResponseMetaDTO?) {
            callback.onEmptyResult(meta)
        }

    }

    /**
     * Wraps a Name callback with a cache in the whitelabel preferences. Whether a first name is
     * stored decides whether errors reach the caller.
     */
    class CachingNameCallback(
        private val callback: BackendCallback<Name>,
        private val whitelabelPreferences: WhitelabelPreferences
    ) : BackendCallback<Name> {

        override fun onSuccess(name: Name, meta: ResponseMetaDTO?) {
            // SharedPreferences treats putString with null as a removal, so a name with no first
            // name clears the cache and later errors are passed on again.
            whitelabelPreferences.sharedPreferences.edit().putString("whitelabel_user_first_name", name.firstName).apply()
            whitelabelPreferences.sharedPreferences.edit().putString("whitelabel_user_last_name", name.lastName).apply()
            this.callback.onSuccess(name, meta)
        }

        override fun onError(bError: Throwable, meta: ResponseMetaDTO?) {
            // Without a locally stored name, the error is passed on.
            if (whitelabelPreferences.sharedPreferences.getString("whitelabel_user_first_name", null) == null) {
                return this.callback.onError(bError, meta)
            }

            // Otherwise, we continue with the locally stored name.
            val name = Name()
            name.firstName = this.whitelabelPreferences.sharedPreferences.getString("whitelabel_user_first_name", null)
            name.lastName = this.whitelabelPreferences.sharedPreferences.getString("whitelabel_user_last_name", null)
            this.callback.onSuccess(name, meta)
        }

        override fun onEmptyResult(meta: ResponseMetaDTO?) {
            this.callback.onEmptyResult(meta)
        }

        override fun propagatesErrors(): Boolean {
            // Matches the branch in onError: it is true only while no first name is cached, which
            // is exactly when onError forwards the error.
            return whitelabelPreferences.sharedPreferences.getString("whitelabel_user_first_name", null) == null
        }
    }

}
