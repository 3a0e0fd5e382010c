package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import java.io.File;

/**
 * Hands a downloaded file to the request's listener; {@link ImageDownloadTask} runs it on the main
 * thread.
 */
final class AppCompatHintHelper implements Runnable {
    private final BackendResponseListener callback;
    private final BackendRequest request;
    private final File file;
    private final ResponseMetaDTO meta;

    AppCompatHintHelper(BackendResponseListener callback, BackendRequest request, File file, ResponseMetaDTO meta) {
        this.callback = callback;
        this.request = request;
        this.file = file;
        this.meta = meta;
    }

    @Override
    public void run() {
        callback.onSuccess(request, file, meta);
    }
}
