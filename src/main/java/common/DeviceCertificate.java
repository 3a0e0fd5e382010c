package common;

import ch.melrivel.payment.sc.datatransfer.MelrivelHttpClientObject;

/**
 * One certificate of the device in the white-label device information (DeviceInformation's
 * deviceCertificates). Its JSON fields are not in the tree: nothing reads them, and the one
 * place that fills them (o.DeviceInfoFactory) goes through a hidden class lookup.
 */
public class DeviceCertificate implements MelrivelHttpClientObject {
    private static final long serialVersionUID = 1L;
}
