/*
 * Carries the old and new PIN together with three device identifiers as one authentication-related
 * request. Every field is private and is set only through the constructor, so an instance cannot
 * be changed after it is built.
 */
package ch.melrivel.payment.sc.business.securitylibrary.pin.pinchange.dto;

import ch.melrivel.payment.business.securitylibrary.network.auth.requesttypes.AuthenticationRelatedRequest;

public class PINUpdateRequest implements AuthenticationRelatedRequest
{

    private static final long serialVersionUID = -1113581632318945736L;
    
    private String oldPin;
    private String newPin;
    private String deviceId;
    private String deviceUuid;
    private String devicePassword;
    
    /**
     * Stores the arguments in the order given without any checks, so null values pass through
     * unchanged.
     */
    public PINUpdateRequest(String oldPin,
                            String newPin,
                            String deviceId,
                            String deviceUuid,
                            String devicePassword)
    {
        this.oldPin = oldPin;
        this.newPin = newPin;
        this.deviceId = deviceId;
        this.deviceUuid = deviceUuid;
        this.devicePassword = devicePassword;
    }
}
