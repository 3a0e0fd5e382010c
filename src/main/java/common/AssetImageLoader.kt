package common

/**
 * Loads the scheme's assets (merchant logos ...) for a screen; the payment screen hands it to its
 * destinations.
 */
interface AssetImageLoader
