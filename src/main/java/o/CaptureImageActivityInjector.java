/*
 * Assigns the given file service directly to the capture image activity's field, as an injection
 * step.
 */
package o;

import ch.melrivel.payment.ui.activities.CaptureImageActivity;

public final class CaptureImageActivityInjector {
    public static void injectFileService(CaptureImageActivity instance, FileService fileService) {
        instance.fileService = fileService;
    }
}
