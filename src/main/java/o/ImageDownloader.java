package o;

import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;

import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Runs the backend service's downloads ({@link ImageDownloadTask}) off the main thread and reports
 * a failed one to its listener on the main thread.
 */
public final class ImageDownloader {
    public final ExecutorService executorService;

    public ImageDownloader(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * An answer with a failing HTTP status is a response error of that status; any other failure
     * (no connection, a timeout) is a transport failure.
     */
    static void reportFailure(String url, BackendResponseListener callback, BackendRequest request, ResponseMetaDTO meta, Exception e) {
        Logger.logThrowable("BackendModule", e, "Download failed: " + url);
        Throwable cause = e;
        if (e.getCause() instanceof GlideException) {
            // Glide wraps what stopped the load; the first root cause is the HTTP status or the
            // transport failure.
            List<Throwable> rootCauses = ((GlideException) e.getCause()).getRootCauses();
            cause = rootCauses.isEmpty() ? e.getCause() : rootCauses.get(0);
        }
        BackendModuleError error;
        if (cause instanceof HttpException && ((HttpException) cause).getStatusCode() >= 400) {
            error = ResponseErrorFactory.INSTANCE.createResponseError(
                    Response.error(((HttpException) cause).getStatusCode(), ResponseBody.create(null, "")));
        } else {
            error = ResponseErrorFactory.INSTANCE.createResponseFailure(cause);
        }
        DispatchQueueHelper.runInMainThread(() -> callback.onError(request, error, meta));
    }
}
