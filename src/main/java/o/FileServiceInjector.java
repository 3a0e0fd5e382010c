/*
 * Assigns the given FileService to the activity's fileService field, overwriting any earlier value
 * without checks.
 */
package o;

import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

public final class FileServiceInjector {
    public static void injectFileService(NavigationBaseActivity navigationBaseActivity, FileService fileService) {
        navigationBaseActivity.fileService = fileService;
    }
}
