/*
 * Runs a two-step phone pairing. sendDeviceInformation sends device data, and DeviceInfoCallback
 * saves the order UUID from the reply. verifyMobileNumber then sends the SMS token together with
 * that UUID, and TokenValidationCallback clears it on success. Both steps report on the shared
 * BroadcastBus.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import java.util.UUID;

import javax.inject.Inject;

@ApplicationScoped
public class DevicePairingManager implements IssuerDevicePairingService {
    final BroadcastBus eventBus;
    private final DevicePairingClient pairingService;
    /**
     * Package-private so both callbacks can set and clear it. It stays null until a non-null
     * device-information response arrives.
     */
    UUID orderUuid;

    @Inject
    public DevicePairingManager(BroadcastBus eventBus, DevicePairingClient pairingService) {
        this.eventBus = eventBus;
        this.pairingService = pairingService;
    }

    @Override
    public final void sendDeviceInformation() {
        this.pairingService.sendDeviceInformation(new DeviceInfoCallback(this));
    }

    @Override
    public final void verifyMobileNumber(String str, Boolean bool) {
        UUID uuid = this.orderUuid;
        if (uuid == null) {
            AppLogger.error("business", "orderUuid was null for mobile number verification, this should not have happened");
        }
        this.pairingService.registerPhoneNumberWithSmsToken(str, new TokenValidationCallback(this), uuid);
    }
}
