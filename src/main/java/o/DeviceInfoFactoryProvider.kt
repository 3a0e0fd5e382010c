/*
 * Dagger factory: get builds a new DeviceInfoFactory on every call, while create always returns
 * the one lazily built provider instance.
 */
package o

import dagger.internal.Factory

class DeviceInfoFactoryProvider : Factory<DeviceInfoFactory> {
    override fun get(): DeviceInfoFactory {
        return DeviceInfoFactory ()
    }

    private object InstanceHolder {
        val INSTANCE = DeviceInfoFactoryProvider()
    }

    companion object {
        @JvmStatic
        fun create(): DeviceInfoFactoryProvider = InstanceHolder.INSTANCE
    }
}
