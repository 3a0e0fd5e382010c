/*
 * Immutable value pairing a program UUID with its lastUsed Long.
 */
package o

import java.util.UUID

data class LoyaltySubscriptionLastUsedUpdate(@JvmField val programUuid: UUID, @JvmField val lastUsed: Long)
