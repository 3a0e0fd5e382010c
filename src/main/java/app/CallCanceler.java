/*
 * Wraps a Retrofit call so callers can cancel it through CancelableRequest; cancel delegates
 * straight to the call.
 */
package app;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class CallCanceler implements CancelableRequest {
    private Call<ResponseBody> call;

    public CallCanceler(Call<ResponseBody> call) {
        this.call = call;
    }

    @Override
    public final void cancel() {
        this.call.cancel();
    }
}
