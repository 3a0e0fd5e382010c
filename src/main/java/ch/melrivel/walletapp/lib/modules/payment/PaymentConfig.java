/*
 * Holds serializable payment settings as public mutable fields, with defaults of beacon use on, a
 * pairing timeout value of 3 and payment recovery on; toString prints all three.
 */
package ch.melrivel.walletapp.lib.modules.payment;

import java.io.Serializable;

public class PaymentConfig implements Serializable {

    private static final long serialVersionUID = -1419876332557782075L;
    public boolean useBeacon = true;
    public int pairingTimeoutToOffline = 3;
    public boolean enablePaymentRecovery = true;

    @Override
    public String toString() {
        return "PaymentConfig{" +
                "useBeacon=" + useBeacon +
                ", pairingTimeoutToOffline=" + pairingTimeoutToOffline +
                ", enablePaymentRecovery=" + enablePaymentRecovery +
                '}';
    }
}
