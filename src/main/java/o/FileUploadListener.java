/*
 * Callback for one file upload: success with the upload response, or failure with no details.
 */
package o;

import ch.melrivel.scheme.sdk.model.FileUploadResponse;

public interface FileUploadListener {
    void onUploadFailed();

    void onUploadSuccess(FileUploadResponse fileUploadResponse);
}
