/*
 * Uploads the in-memory log buffer to the backend. The collector turns Logger's buffer into an
 * object, Gson writes it as JSON, and the backend client posts it to the memory log path. The
 * result reaches the listener through UploadCallback. If building or sending the request throws
 * BackendModuleException, the listener is told directly that the upload failed.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

public final class MemoryLogUploader implements ImageTintCallback {
    private static final ContentType MEDIA_TYPE_JSON = ContentType.parse("application/json");
    private final MemoryLogCollector api;
    private final BackendClient transport;

    @Override
    public final void onResult(UploadListener imageHelper) {
        try {
            String json = JsonSupport.gson().toJson(this.api.collect(Logger.getLogBuffer()));
            // A trailing newline is added to the JSON, and getBytes encodes the text with the
            // platform default charset.
            this.transport.execute(this.transport.createRequest(UploadPaths.memoryLogPath, MEDIA_TYPE_JSON, null, (json + "\n").getBytes()), new UploadCallback(imageHelper));
        } catch (BackendModuleException e) {
            new BackendModuleTechnicalErrorLibraryError(e);
            imageHelper.onUploadFailed();
        }
    }

    public MemoryLogUploader(MemoryLogCollector api, BackendClient transport) {
        this.api = api;
        this.transport = transport;
    }
}
