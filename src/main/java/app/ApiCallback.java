/*
 * Turns Retrofit callbacks into calls on the listener in a shared holder, and does nothing while
 * that listener is null. A successful response goes to the subclass's onSuccess. Otherwise the
 * error body is parsed with Gson into an ApiError, and one carrying an error code is routed by its
 * errorKey. If there is no such code, the subclass may claim the status code; if it doesn't,
 * 401/403, 503 and all other codes map to generic listener calls. Failures report a network error
 * unless the call was cancelled.
 */
package app;

import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    private final ListenerHolder holder;

    public ApiCallback(ListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // The listener is read again on each callback, so clearing it in the holder silences calls
        // already in flight.
        if (holder.listener != null) {
            if (response.isSuccessful()) {
                onSuccess(response);
                return;
            }

            ApiError error = parseError(response);
            onRequestFinished();
            //Specific error handling
            if (error != null && ApiErrorUtils.hasErrorCode(error)) {
                int code = ApiErrorUtils.getErrorCode(error);
                switch (error.errorKey) {
                    case "whitelabel_boarding_AccountLocked":
                        holder.listener.onAccountLocked();
                        // Only breaks, so a locked account also reaches onApiError below.
                        break;
                    case "whitelabel_boarding_debitcard_NotAcceptableInput":
                    case "whitelabel_boarding_debitcard_WrongInput":
                        holder.listener.onInvalidInput(code);
                        return;
                    default:
                        break;
                }
                holder.listener.onApiError(code);
                return;
            } else if (handleStatusCode(response.code())) {
                return;
            }

            //Generic error handling
            if (response.code() == 401 || response.code() == 403) {
                holder.listener.onUnauthorized();
            } else if (response.code() == 503) {
                holder.listener.onServiceUnavailable();
            } else {
                holder.listener.onGenericError();
            }
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (t instanceof PauseAndPlayInterceptor.ResponseWaitInterruptedException) {
            // Ignore this Exception: the wait for the response was interrupted.
        } else if (holder.listener != null) {
            // A cancelled call still gets onRequestFinished, but no network error.
            if (!call.isCanceled()) {
                t.getMessage();
                holder.listener.onNetworkError();
            }
            onRequestFinished();
        }
    }

    private static ApiError parseError(Response response) {
        ApiError error;
        ErrorBody errorBody = response.errorBody();

        if (errorBody != null) {
            try {
                // Malformed JSON gives null, which falls through to status-code handling.
                error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
            } catch (JsonSyntaxException e) {
                error = null;
            }
        } else {
            error = null;
        }
        return error;
    }

    public void onRequestFinished() { }

    public abstract void onSuccess(Response<T> response);

    public abstract boolean handleStatusCode(int statusCode);
}
