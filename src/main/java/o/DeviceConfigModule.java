/*
 * Empty injectable class whose only constructor lets the injector create it.
 */
package o;

import javax.inject.Inject;

public final class DeviceConfigModule {
    @Inject
    public DeviceConfigModule() {
    }
}
