package app;

import retrofit2.Call;

/**
 * Lets a queued Retrofit call be cancelled through CancelableRequest.
 */
public final class CallCanceler implements CancelableRequest {
    private Call<HttpResponseBody> call;

    public CallCanceler(Call<HttpResponseBody> call) {
        this.call = call;
    }

    @Override
    public final void cancel() {
        this.call.cancel();
    }
}
