/*
 * Packages a list of log messages with device details read through DeviceInfo into a
 * MemoryLogData. The details are the app package name, model code, OS name, SDK name with version,
 * and device name with Android version.
 */
package common;

import ch.melrivel.walletapp.lib.commons.util.dto.LogMessage;
import ch.melrivel.walletapp.lib.commons.util.helper.MemoryLogData;

import java.util.List;

public final class LogDataCollector {
    private final DeviceInfo deviceInfo;

    public LogDataCollector(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The constructor arguments are positional. The SDK part reads "<sdkName> <sdkVersion>" and
     * the device part reads "<deviceName> Android <androidVersion>".
     */
    public final MemoryLogData createLogData(List<LogMessage> list) {
        return new MemoryLogData(getAndroidPackageName(), getDeviceModelCode(), osName(), (DeviceInfo.getSdkName() + " " + sdkVersionName()), (DeviceInfo.getDeviceName() + " Android " + getAndroidVersion()), list);
    }

    private String getAndroidPackageName() {
        // The application context is used, so the result is the app's own package name whatever
        // context DeviceInfo holds.
        return this.deviceInfo.context.getApplicationContext().getPackageName();
    }

    private String getDeviceModelCode() {
        return this.deviceInfo.getDeviceModelCode();
    }

    private String osName() {
        return DeviceInfo.getOsName();
    }

    private String sdkVersionName() {
        return DeviceInfo.getSdkVersionName();
    }

    private String getAndroidVersion() {
        return DeviceInfo.getAndroidVersion();
    }
}
