/*
 * Passes backend responses on to a FileUploadListener. A successful body is handed on as a
 * FileUploadResponse, and any error becomes a call to onUploadFailed with no details.
 * getResponseType names FileUploadResponse as the expected body type, matching the cast in
 * onSuccess.
 */
package o;

import ch.melrivel.scheme.sdk.model.FileUploadResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

final class UploadCallback implements BackendResponseListener {
    private FileUploadListener helper;

    UploadCallback(FileUploadListener helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(BackendRequest call, Object body, ResponseMetaDTO responseMeta) {
        FileUploadResponse fileUploadResponse = (FileUploadResponse) body;
        this.helper.onUploadSuccess(fileUploadResponse);
    }

    @Override
    public final void onError(BackendRequest call, BackendModuleError nonHttpError, ResponseMetaDTO responseMeta) {
        // The error and metadata are dropped, so the listener learns only that the upload failed.
        this.helper.onUploadFailed();
    }

    @Override
    public final Class<FileUploadResponse> getResponseType() {
        return FileUploadResponse.class;
    }
}
