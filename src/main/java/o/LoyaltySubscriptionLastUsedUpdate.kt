package o

import java.util.UUID

/**
 * Records when the loyalty program identified by programUuid was last used.
 */
data class LoyaltySubscriptionLastUsedUpdate(val programUuid: UUID, val lastUsed: Long)
