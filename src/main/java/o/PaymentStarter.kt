/*
 * Declares a payment component's entry points: initialize takes the Application, and startPayment
 * starts a payment for a token and origin, with optional options and listener, and reports
 * failures as OperationProcessorException or CodeResolverModuleException.
 */
package o

import android.app.Application
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException

internal interface PaymentStarter {
    fun initialize(application: Application)

    @Throws(OperationProcessorException::class, CodeResolverModuleException::class)
    fun startPayment(
        token: String,
        origin: StartingOrigin,
        paymentOptions: PaymentOptions?,
        callback: OperationListener?,
        startPluginOnly: Boolean
    )
}
