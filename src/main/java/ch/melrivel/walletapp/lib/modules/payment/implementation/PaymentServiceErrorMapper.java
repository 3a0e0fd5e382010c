/*
 * Translates certain module error keys into payment-module error keys, using a fixed map built
 * once when the single enum instance is initialised. A matching error is wrapped in a new
 * PaymentError that carries the mapped key, the original message and the original error as its
 * cause. Errors with no key or an unmapped key are returned unchanged. Three different source keys
 * map to the same payment-timeout key.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum PaymentServiceErrorMapper {
    INSTANCE;

    /**
     * Filled once by init during enum initialisation and never changed afterwards, so lookups are
     * read-only.
     */
    private final Map<String, String> errorMap = init();

    private Map<String, String> init() {
        Map<String, String> result = new ConcurrentHashMap<>();
        result.put("OrderProcessingModule.error.generalError", "PaymentModule.error.generalError");
        result.put("OrderProcessingModule.errorinvalidStatus", "PaymentModule.error.invalidStatus");
        result.put("OrderProcessingModule.error.timeout", "pkapp_twintlibrary_payment_timeout");
        result.put("pkapp_twintlibrary_uofregistration_error_timedoutedRegistration", "pkapp_twintlibrary_payment_timeout");
        result.put("pkapp_twintlibrary_network_error_noResponseAfterTimeout", "pkapp_twintlibrary_payment_timeout");
        return result;
    }

    /**
     * For example, an error keyed OrderProcessingModule.error.timeout comes back as a PaymentError
     * keyed pkapp_twintlibrary_payment_timeout that wraps the original error.
     */
    public final ModuleError mapError(ModuleError error) {
        if (error.key != null && errorMap.containsKey(error.key)) {
            return new PaymentError(errorMap.get(error.key), error.getMessage(), error);
        } else {
            return error;
        }
    }

}
