/*
 * Maps failed Retrofit responses and transport throwables to BackendModuleError subclasses. HTTP
 * error responses go through createResponseError, createMaintenanceError or
 * createAuthorizationError, and each of these reads the error body to a string. JSON bodies then
 * go to one shared parser, which yields either a business error built from messageKey and message
 * or an unexpected-response error. Transport failures go through createResponseFailure, which
 * classifies them by exception type. An OkHttp body can be consumed only once, so a response
 * should pass through only one of these methods.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.implementation;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleMaintenanceError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleUnauthorizedError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNetworkCommunicationError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoResponseAfterTimeoutError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleWrongCertificatesError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;

import com.google.common.net.MediaType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import o.Logger;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * This class tries to map retrofit2 failure types to domain errors.
 */
public enum ResponseErrorFactory {
    INSTANCE;

    /**
     * Precondition: response is non-null. A missing, unreadable or empty body becomes an
     * unexpected-response error without details.
     */
    public final BackendModuleError createResponseError(Response<ResponseBody> response) {
        ResponseBody errorBody = response.errorBody();

        if (errorBody == null) {
            return new BackendModuleUnexpectedResponseError();
        }
        boolean isXml = false;

        // The content type is compared exactly with the string form of Guava's XML UTF-8 constant,
        // so any other spelling or parameter counts as not XML and falls through to JSON parsing.
        okhttp3.MediaType contentType = errorBody.contentType();
        if (contentType != null) {
            String contentTypeString = errorBody.contentType().toString();
            isXml = MediaType.XML_UTF_8.toString().equals(contentTypeString);
        }

        String errorString;
        try {
            errorString = errorBody.string();
        } catch (IOException e) {
            Logger.logThrowable("BackendModule", e,
                    "Could not read error body in response.");
            return new BackendModuleUnexpectedResponseError();
        }

        boolean stringIsNullOrUnusable = errorString == null || errorString.isEmpty();

        if (stringIsNullOrUnusable) {
            return new BackendModuleUnexpectedResponseError();
        }

        // XML bodies are not parsed: the whole text becomes the message of a business error with a
        // null key.
        if (isXml) {
            return new BackendModuleBusinessError(null, errorString);
        }

        // This path requires a messageKey; without one, the result is an unexpected-response error
        // carrying the raw body.
        return generateBusinessErrorFromJsonBodyString(errorString);
    }

    /**
     * Classifies by type: SSL problems, then timeouts; anything else, for example an
     * UnknownHostException, becomes a no-internet-connection error.
     */
    public final BackendModuleError createResponseFailure(Throwable t) {
        BackendModuleNetworkCommunicationError error;

        if (t instanceof SSLException) {
            Logger.logThrowable("BackendModule", t,
                    "An SSL related error has occurred, please check the configuration of the BackendCommunicationService "
                            + "used in this request, and or the server configuration");

            error = new BackendModuleWrongCertificatesError((Exception) t);
        } else if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            Logger.logThrowable("BackendModule", t, "Timeout!");
            error = new BackendModuleNoResponseAfterTimeoutError((Exception) t);
        } else {
            Logger.logThrowable("BackendModule", t);

            // Throwables that are not Exceptions, such as Errors, are wrapped so the error's
            // Exception argument can hold them.
            Exception exception = (t instanceof Exception) ? (Exception) t : new IllegalStateException(t);
            error = new BackendModuleNoInternetConnectionError(exception);
        }
        return error;
    }

    /**
     * Unlike the other paths, this one accepts a null response and does not log read failures;
     * every outcome is a maintenance error, with or without a message.
     */
    public final BackendModuleError createMaintenanceError(Response<ResponseBody> response) {

        if (response == null || response.errorBody() == null) {
            return new BackendModuleMaintenanceError();
        }

        String errorString;
        try {
            errorString = response.errorBody().string();
        } catch (IOException e) {
            return new BackendModuleMaintenanceError();
        }

        boolean stringIsNullOrUnusable = errorString == null || errorString.isEmpty();

        if (stringIsNullOrUnusable) {
            return new BackendModuleMaintenanceError();
        }

        // messageIsRequired is false, so a body like {"message":"Back soon"} without a messageKey
        // still yields a business error, and its getMessage() result is carried over; non-JSON
        // bodies give a maintenance error without a message.
        BackendModuleError genericError = generateBusinessErrorFromJsonBodyString(errorString, false);
        if (genericError instanceof BackendModuleBusinessError) {
            String errorMessage = genericError.getMessage();
            return new BackendModuleMaintenanceError(errorMessage);
        }

        return new BackendModuleMaintenanceError();
    }

    /**
     * Precondition: response is non-null, since errorBody() is called on it directly.
     */
    public final BackendModuleError createAuthorizationError(Response response) {
        BackendModuleError backendModuleError = createBusinessErrorForAuthorizationError(response);

        // The shared parser returns only business or unexpected-response errors, so every non-null
        // result reaches the wrapping branch; null comes from a missing, unreadable or empty body.
        if (backendModuleError == null
                || !(backendModuleError instanceof BackendModuleBusinessError || backendModuleError instanceof BackendModuleUnexpectedResponseError)) {
            return new BackendModuleUnauthorizedError();
        }

        Logger.logThrowable("BackendModule", backendModuleError,
                "Found business error in body of backend response");
        return new BackendModuleUnauthorizedError(backendModuleError);
    }

    private BackendModuleError createBusinessErrorForAuthorizationError(Response response) {
        if (response.errorBody() == null) {
            return null;
        }

        String errorString;
        try {
            errorString = response.errorBody().string();
        } catch (IOException e) {
            Logger.logThrowable("BackendModule", e,
                    "Error in converting errorBody to String");
            return null;
        }

        boolean stringIsNullOrUnusable = errorString == null || errorString.isEmpty();
        if (stringIsNullOrUnusable) {
            return null;
        }

        return generateBusinessErrorFromJsonBodyString(errorString);
    }

    private BackendModuleError generateBusinessErrorFromJsonBodyString(String responseBody) {
        return generateBusinessErrorFromJsonBodyString(responseBody, true);
    }

    /**
     * Worked cases: {"messageKey":"k","message":""} gives a business error (k, empty message) and
     * logs the unusable message; {"message":"x"} gives an unexpected-response error when the key
     * is required, or a business error with key "" otherwise.
     */
    private BackendModuleError generateBusinessErrorFromJsonBodyString(String responseBody,
                                                                       boolean messageIsRequired) {
        String messageKey = null;
        String message = null;

        try {
            // getAsJsonObject throws IllegalStateException when the body is valid JSON but not an
            // object, for example an array or the literal null, and the catch turns that into an
            // unexpected-response error.
            JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

            JsonElement messageKeyJson = jsonObject.get("messageKey");
            if (messageKeyJson != null && !messageKeyJson.isJsonNull()) {
                messageKey = messageKeyJson.getAsString();
            }

            boolean keyIsUnusable = messageKey == null || messageKey.isEmpty();
            if (keyIsUnusable) {
                if (messageIsRequired) {
                    // The ParseException only serves to reach the shared catch below; its offset
                    // has no meaning.
                    throw new ParseException("String is not usable", 0);
                } else {
                    messageKey = "";
                }
            }

            JsonElement messageJson = jsonObject.get("message");
            if (messageJson != null && !messageJson.isJsonNull()) {
                message = messageJson.getAsString();
            }

            boolean messageIsUnusable = message == null || message.isEmpty();

            if (messageIsUnusable) {
                // An absent or empty message is normalised to the empty string, so business errors
                // from this method never carry a null message.
                message = "";
                Logger.logMessage(
                        "BackendModule",
                        "Error string was unusable or resulted in null message");
            }
        } catch (JsonParseException | ParseException | IllegalStateException e) {
            Logger.logThrowable("BackendModule", e,
                    "Exception while parsing JSON of server response.");
            // The raw body is kept as the debug message, which getBody() on the error returns.
            return new BackendModuleUnexpectedResponseError(responseBody, e);
        }
        return new BackendModuleBusinessError(messageKey, message);
    }
}
