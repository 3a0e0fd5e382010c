/*
 * Sends a device certificate replacement request by calling a method on the injected target
 * through reflection, passing the caller's callback so the EmptyResponse result comes back through
 * it.
 */
package app

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import ch.melrivel.issuing.walletapp.model.ReplaceDeviceCertificateRequestType
import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import java.io.Serializable
import javax.inject.Inject

/**
 * Forwards device certificate replacement requests to [target] through reflection.
 *
 * @property target the object that performs the request.
 */
class DeviceCertificateClient @Inject constructor(private val target: Any) : DeviceCertificateService {

    override fun replaceCertificates(requestTypes: Array<ReplaceDeviceCertificateRequestType>, responseCallback: ResponseCallback<EmptyResponse>) {
        try {
            // The order matches the parameter types looked up below: callback, request path,
            // request types passed as the Serializable body, response class, and null for the
            // boxed Int parameter.
            val args = arrayOf<Any?>(
                responseCallback,
                "external/example-issuer/v1/deviceCertificates/replacements",
                requestTypes,
                EmptyResponse::class.java,
                null
            )
            // These three values are computed at runtime from platform calls and then passed to
            // EncodedClasses.resolve to get the class that declares the request method.
            val c = (25724 - Gravity.getAbsoluteGravity(0, 0)).toChar()
            val i = 20 - TextUtils.indexOf("", '0', 0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Resolve the target class and invoke its request method on the target.
            (EncodedClasses.resolve(c, i, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1990) as Class<*>)
                .getMethod("extraCallback", ResponseCallback::class.java, String::class.java, Serializable::class.java, Class::class.java, Int::class.javaObjectType)
                .invoke(target, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // throwing the cause passes the target's own exception to the caller.
            throw e.cause ?: e
        }
    }
}
