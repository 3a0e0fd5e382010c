/*
 * Lists the stages a payment can be in, each paired with a readable label. PaymentInfoFactory only
 * ever assigns PAIRED, SUCCESSFUL or FAILED.
 */
package ch.melrivel.walletapp.lib.modules.payment.enums;

public enum PaymentStatus {
    INITIALIZED("Initialized"),
    PAIRED("Paired"),
    WAITING_CONFIRMATION("Waiting for confirmation"),
    WAITING_ADDITIONAL_AUTHORIZATION("Waiting for additional authorization"),
    SUCCESSFUL("Successful payment"),
    CANCELED("Cancelled"),
    FAILED("Failed");

    private final String string;

    PaymentStatus(String string) {
        this.string = string;
    }

}
