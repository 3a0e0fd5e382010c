package app

/**
 * A loaded device configuration as app.DeviceConfigCallback receives it; no members named.
 */
interface DeviceConfigResource<T>
