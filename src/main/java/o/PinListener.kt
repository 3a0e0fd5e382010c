package o

import javax.inject.Inject

/**
 * What UtilityModule binds as the [PinListenerSet]; nothing in the tree calls it.
 */
class PinListener @Inject constructor() : PinListenerSet
