/*
 * Runnable that downloads an image to a local file through Glide, sending the backend request's
 * HTTP headers, and reports the outcome to a backend listener. run blocks the current thread while
 * the download finishes. It then hands the file to the main thread, wrapped in an
 * AppCompatHintHelper together with the listener, request and response metadata. Download errors
 * and interrupts go to ImageDownloader.reportFailure instead. All inputs are fixed at
 * construction, and run reads only those fields.
 */
package o;

import app.DownloadHandler;

import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDownloadTask implements Runnable {
    private BackendResponseListener callback;
    private DownloadHandler contextHolder;
    private String imageUrl;
    private BackendRequest request;
    private ResponseMetaDTO responseMeta;
    private ImageDownloader task;

    public ImageDownloadTask(ImageDownloader downloader, String url, BackendRequest backendRequest, DownloadHandler holder, BackendResponseListener backendCallback, ResponseMetaDTO responseMetaDTO) {
        this.task = downloader;
        this.imageUrl = url;
        this.request = backendRequest;
        this.contextHolder = holder;
        this.callback = backendCallback;
        this.responseMeta = responseMetaDTO;
    }

    @Override
    public final void run() {
        // Fields are copied to locals and checked; every input except the URL must be non-null, or
        // Kotlin's checks throw before any download starts.
        ImageDownloader downloader = this.task;
        String url = this.imageUrl;
        BackendRequest backendRequest = this.request;
        DownloadHandler holder = this.contextHolder;
        BackendResponseListener backendCallback = this.callback;
        ResponseMetaDTO responseMetaDTO = this.responseMeta;
        Intrinsics.checkNotNullParameter(downloader, "");
        Intrinsics.checkNotNullParameter(backendRequest, "");
        Intrinsics.checkNotNullParameter(holder, "");
        Intrinsics.checkNotNullParameter(backendCallback, "");
        Intrinsics.checkNotNullParameter(responseMetaDTO, "");
        Map<String, String> map = backendRequest.httpHeaders;
        Intrinsics.checkNotNullExpressionValue(map, "");
        // Forward the request headers to the image download
        LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            headersBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        GlideUrl glideUrl = new GlideUrl(url, headersBuilder.build());
        // The application context is used so the Glide request is tied to the application's
        // lifecycle rather than to a shorter-lived component.
        RequestManager requestManager = Glide.with(holder.context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(requestManager, "");
        RequestBuilder<File> requestBuilder = requestManager.downloadOnly().load(glideUrl);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "");
        // submit starts the load and returns at once; the blocking get below waits for the file.
        FutureTarget<File> target = requestBuilder.submit();
        Intrinsics.checkNotNullExpressionValue(target, "");
        try {
            File file = target.get();
            Intrinsics.checkNotNullExpressionValue(file, "");
            AppCompatHintHelper appCompatHintHelper = new AppCompatHintHelper(backendCallback, backendRequest, file, responseMetaDTO);
            Intrinsics.checkNotNullParameter(appCompatHintHelper, "");
            // Only the success result is posted to the main thread; both failure branches call
            // reportFailure on the current thread.
            DispatchQueueHelper.runInMainThread(appCompatHintHelper);
        } catch (ExecutionException e) {
            ImageDownloader.reportFailure(url, backendCallback, backendRequest, responseMetaDTO, (Exception) e);
        } catch (InterruptedException e2) {
            ImageDownloader.reportFailure(url, backendCallback, backendRequest, responseMetaDTO, (Exception) e2);
            // The interrupt flag is restored after reporting, so code further up this thread still
            // sees the interruption.
            Thread.currentThread().interrupt();
        } finally {
            // Cancelling in finally releases the Glide target after success, a caught failure or
            // an uncaught runtime exception alike.
            target.cancel(true);
        }
    }
}
