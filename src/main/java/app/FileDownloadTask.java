package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.okhttp.OkHttpClientConnectionPool;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import o.BackendRequest;
import o.BackendResponseListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one file with the request's headers into the executor's folder and reports the file,
 * or the failure, to the callback through the download handler.
 */
final class FileDownloadTask<S, T> implements Runnable {
    private final DownloadExecutor executor;
    private final String url;
    private final BackendRequest<S> request;
    private final DownloadHandler handler;
    private final BackendResponseListener<S, T> callback;
    private final ResponseMetaDTO meta;

    FileDownloadTask(DownloadExecutor executor, String url, BackendRequest<S> request, DownloadHandler handler, BackendResponseListener<S, T> callback, ResponseMetaDTO meta) {
        this.executor = executor;
        this.url = url;
        this.request = request;
        this.handler = handler;
        this.callback = callback;
        this.meta = meta;
    }

    @Override
    public void run() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : request.httpHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkHttpClient client = new OkHttpClient.Builder().connectionPool(OkHttpClientConnectionPool.INSTANCE.pool()).build();
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // The error is read here, while the body is still open.
                BackendModuleError error = ResponseErrorFactory.INSTANCE.createResponseError(
                        retrofit2.Response.error(response.code(), response.body()));
                handler.post(() -> callback.onError(request, error, meta));
                return;
            }
            File file = File.createTempFile("download", null, executor.directory);
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
            handler.post(() -> callback.onSuccess(request, (T) file, meta));
        } catch (IOException e) {
            handler.post(() -> callback.onError(request, ResponseErrorFactory.INSTANCE.createResponseFailure(e), meta));
        }
    }
}
