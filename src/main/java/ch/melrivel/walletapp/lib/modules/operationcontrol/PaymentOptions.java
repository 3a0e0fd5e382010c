/*
 * Serializable holder for payment settings: a signer object, an automatic signing amount limit and
 * a financial account id, all of them public and mutable.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentOptions implements Serializable {

    public Object signer;
    public BigDecimal automaticSigningAmountLimit;
    public String financialAccountId;

    private static final long serialVersionUID = -3112367984313716082L;

    /**
     * The no-argument constructor sets the limit to zero rather than null. The three-argument
     * constructor stores whatever it is passed, null included.
     */
    public PaymentOptions() {
        automaticSigningAmountLimit = BigDecimal.ZERO;
    }

    public PaymentOptions(Object signer, BigDecimal automaticSigningAmountLimit, String financialAccountId) {
        this.signer = signer;
        this.automaticSigningAmountLimit = automaticSigningAmountLimit;
        this.financialAccountId = financialAccountId;
    }

    @Override
    public String toString() {
        return "PaymentOptions{" +
                "signer=" + signer +
                ", automaticSigningAmountLimit=" + automaticSigningAmountLimit +
                ", financialAccountId='" + financialAccountId + '\'' +
                '}';
    }
}
