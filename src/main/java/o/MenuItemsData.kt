/*
 * Immutable pair of the P2P receiving setting and the automatic approval limit.
 */
package o

import java.math.BigDecimal

data class MenuItemsData (

    val receiveP2pWithThisApp: Boolean,
    val automaticApprovalLimit: BigDecimal
)
