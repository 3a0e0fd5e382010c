/*
 * Classifies error key strings by exact, case-sensitive membership in fixed lists. There are lists
 * for network errors, request-money and send-money limits, and service-unavailable errors. A null
 * or unknown key returns false from every check.
 */
package common;

import java.util.Arrays;
import java.util.List;

public final class ErrorKeys {
    private static final List<String> NETWORK_ERRORS = Arrays.asList(new String[]{"pkapp_twintlibrary_network_error_noResponseAfterTimeout", "pkapp_twintlibrary_network_error_noInternetConnection", "pkapp_twintlibrary_network_error_wrongCertificates", "pkapp_twintlibrary_network_error_unexpectedResponse", "pkapp_twintlibrary_network_error_noBusinessError", "pkapp_twintlibrary_network_error_technicalErrorLibrary"});
    private static final List<String> REQUEST_MONEY_LIMIT = Arrays.asList(new String[]{"accountservice.p2pLimitExceeded.requestMoney.sender.month", "accountservice.p2pLimitExceeded.requestMoney.sender.year"});
    private static final List<String> SEND_MONEY_LIMIT = Arrays.asList(new String[]{"accountservice.p2pLimitExceeded.sendMoney.sender.month", "accountservice.p2pLimitExceeded.sendMoney.sender.year"});
    private static final List<String> SERVICE_UNAVAILABLE = Arrays.asList(new String[]{"communicationservice.sasServiceUnavailable", "communicationservice.sasServiceBlocked", "communicationservice.serviceUnavailable", "$homescreen_cannot_be_updated"});

    public static boolean isRequestMoneyLimit(String str) {
        return REQUEST_MONEY_LIMIT.contains(str);
    }

    public static boolean isSendMoneyLimit(String str) {
        return SEND_MONEY_LIMIT.contains(str);
    }

    public static boolean isServiceUnavailable(String str) {
        return SERVICE_UNAVAILABLE.contains(str);
    }

    public static boolean isNetworkError(String str) {
        return NETWORK_ERRORS.contains(str);
    }

    /**
     * The timeout key is also in NETWORK_ERRORS, so any key that passes this check also passes
     * isNetworkError.
     */
    public static boolean isNoResponseAfterTimeout(String str) {
        return "pkapp_twintlibrary_network_error_noResponseAfterTimeout".equals(str);
    }
}
