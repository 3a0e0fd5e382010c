/*
 * Single-method callback that hands an upload listener to its implementer.
 */
package o;

public interface ImageTintCallback {
    void onResult(FileUploadListener imageHelper);
}
