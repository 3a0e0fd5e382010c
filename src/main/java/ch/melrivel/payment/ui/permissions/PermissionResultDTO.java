package ch.melrivel.payment.ui.permissions;

/**
 * One answer of the system to a runtime permission request, as o.PermissionRequester matches it.
 */
public final class PermissionResultDTO {
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResultDTO(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
