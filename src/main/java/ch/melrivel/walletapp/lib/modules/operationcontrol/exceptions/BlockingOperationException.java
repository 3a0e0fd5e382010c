/*
 * Exception for an operation refused while another one is in progress, with its key and message
 * chosen by the blocking operation. Both lookups cover only PAYMENT, CODE_RESOLUTION and
 * UOF_REGISTRATION. For NONE, construction throws IllegalArgumentException instead.
 */
package ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions;

import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;

public class BlockingOperationException extends OperationProcessorException {

    public BlockingOperationException(final BlockingOperation blockingOperation) {
        // Arguments are evaluated left to right, so keyFor runs before messageFor. For NONE it is
        // therefore the key lookup's IllegalArgumentException that escapes.
        super(keyFor(blockingOperation), messageFor(blockingOperation));
    }

    private static String keyFor(final BlockingOperation blockingOperation) {
        switch (blockingOperation) {
            case PAYMENT:
                return "pkapp_twintlibrary_error_paymentInProgress";
            case CODE_RESOLUTION:
                return "pkapp_twintlibrary_error_codeResolutionInProgress";
            case UOF_REGISTRATION:
                return "pkapp_twintlibrary_error_uofRegistrationInProgress";
            default:
                throw new IllegalArgumentException(
                        "cannot get key when unrecognized blocking  blocking operation in progress: " + blockingOperation.name());
        }
    }

    /**
     * The cases are in a different order than in keyFor, but the pairs match: PAYMENT goes with
     * paymentInProgress and a payment message, and likewise for the other two.
     */
    private static String messageFor(final BlockingOperation blockingOperation) {
        switch (blockingOperation) {
            case PAYMENT:
                return "the operation cannot be completed while a payment is in progress";
            case UOF_REGISTRATION:
                return "the operation cannot be completed while a user on file registration is in progress";
            case CODE_RESOLUTION:
                return "the operation cannot be completed while a code is being resolved";
            default:
                throw new IllegalArgumentException(
                        "cannot get message when unrecognized blocking operation in progress: " + blockingOperation.name());
        }
    }
}
