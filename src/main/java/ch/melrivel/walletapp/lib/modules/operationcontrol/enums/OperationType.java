/*
 * Kinds of operation, with a mapping from the QrType of a resolved code to the matching kind.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol.enums;

import ch.melrivel.scheme.sdk.model.QrType;

public enum OperationType {

    PAYMENT,
    UOF_REGISTRATION,
    CAMPAIGNING,
    OPEN_URL,
    BEACON_PAYMENT,
    PAYMENT_WITH_UOFREGISTRATION,
    UNKNOWN;

    /**
     * Each handled QrType maps to the kind of the same name, except that UOF maps to
     * UOF_REGISTRATION. Any other value gives UNKNOWN, and BEACON_PAYMENT is never returned here.
     */
    public static OperationType valueForResolvedCode(final QrType qrType) {
        switch (qrType) {
            case PAYMENT:
                return PAYMENT;
            case UOF:
                return UOF_REGISTRATION;
            case CAMPAIGNING:
                return CAMPAIGNING;
            case OPEN_URL:
                return OPEN_URL;
            case PAYMENT_WITH_UOFREGISTRATION:
                return PAYMENT_WITH_UOFREGISTRATION;
            default:
                return UNKNOWN;
        }
    }
}
