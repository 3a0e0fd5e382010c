package common

/**
 * Remote configuration values for the payment view model; the payment screen calls none of its members.
 */
interface RemoteConfigurationServiceHelper
