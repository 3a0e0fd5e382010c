package common;

import javax.inject.Inject;

/**
 * Makes the PermissionHandler for one set of runtime permissions (ProvidedServicesModule asks for
 * one each for the camera, location, contacts and Bluetooth).
 */
public class PermissionRequester {
    @Inject
    public PermissionRequester() {
    }

    public static PermissionHandler createHandler(String... permissions) {
        return new PermissionHandler(permissions);
    }
}
