/*
 * Builds a PermissionRequest for the given manifest permissions, giving each request its own new
 * PermissionListener.
 */
package o;

import javax.inject.Inject;

public class PermissionRequestFactory {

    public static PermissionRequest create(String... manifestPermissions) {
        PermissionListener permissionListener = new PermissionListener();
        return new PermissionRequest(manifestPermissions, permissionListener);
    }

    @Inject
    public PermissionRequestFactory() {
    }

}
