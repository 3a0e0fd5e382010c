/*
 * Carries a payment's collaborators and settings in final fields that the constructor sets once,
 * plus a mutable useBeacon flag; onPaymentDataChanged only writes the alias and that flag to the
 * payment log.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions;

/** A payment's data as the payment module starts it; changes are posted on the handler. */
public final class PaymentDataBuilder {
    /**
     * Public, unlike the other collaborators, so code outside the package can post to it.
     */
    public final Handler handler;
    final Object errorHandlerTarget;
    final SignerFactory signerFactory;
    final Object paymentStarter;
    final Object paintHolder;
    final String alias;
    final StartingOrigin startingOrigin;
    final PaymentOptions paymentOptions;
    final PaymentMethodSpec paymentMethodSpec;
    final PaymentAnalytics analytics;
    final PaymentLimits limits;
    final BeaconConfig beaconConfig;
    /**
     * The only mutable field, and the constructor does not set it, so it is false until assigned.
     */
    public boolean useBeacon;

    public PaymentDataBuilder(Handler handler, Object errorHandlerTarget, SignerFactory signerFactory,
                              Object paymentStarter, Object paintHolder, String alias,
                              StartingOrigin startingOrigin, PaymentOptions paymentOptions,
                              PaymentMethodSpec paymentMethodSpec, PaymentAnalytics analytics,
                              PaymentLimits limits, BeaconConfig beaconConfig) {
        this.handler = handler;
        this.errorHandlerTarget = errorHandlerTarget;
        this.signerFactory = signerFactory;
        this.paymentStarter = paymentStarter;
        this.paintHolder = paintHolder;
        this.alias = alias;
        this.startingOrigin = startingOrigin;
        this.paymentOptions = paymentOptions;
        this.paymentMethodSpec = paymentMethodSpec;
        this.analytics = analytics;
        this.limits = limits;
        this.beaconConfig = beaconConfig;
    }

    /**
     * Logs on the calling thread under the "business" tag; with alias "abc" and no beacon, the
     * line reads "alias=abc useBeacon=false".
     */
    public void onPaymentDataChanged() {
        PaymentLog.log("business", "Payment data changed: alias=" + alias + " useBeacon=" + useBeacon);
    }
}
