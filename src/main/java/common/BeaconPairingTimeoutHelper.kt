package common

/**
 * Times out a beacon pairing; the payment screen calls none of its members.
 */
interface BeaconPairingTimeoutHelper
