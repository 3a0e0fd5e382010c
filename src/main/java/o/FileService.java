package o;

import ch.melrivel.scheme.sdk.model.FileUploadResponse;

/**
 * The identification image upload as the screens inject it (o.DocumentUploader uploads through
 * the backend); the navigation screens hold it for their identification steps.
 */
public interface FileService {
    /** Uploads a captured image; the callback gets the stored file's answer or the error. */
    void uploadImage(byte[] image, UploadCallback<FileUploadResponse> callback);

    /** The outcome of an upload. */
    interface UploadCallback<T> {
        void onSuccess(T result);

        void onFailure(Throwable error);
    }
}
