package ch.melrivel.payment.datatransfer.payment.enums;

public enum LocationServiceStatus {
    /**
     * User has not responded to a dialog, permission has therefore not been set (yes or no)
     */
    PERMISSION_NEEDED,

    /**
     * User has responded to a dialog saying 'never again' to an app permission request. Therefore we cannot show the dialog
     * again.
     */
    PERMISSION_DENIED_PERMANENTLY,

    /**
     * Location service of the OS is most likely turned off, asking for permission is therefore not possible.
     * The user has to actively turn on the location service.
     */
    ACTIVATION_NEEDED,


    /**
     * Permission for location service has been granted and is turned on.
     */
    STATUS_OK
}
