package o

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import java.util.UUID

/**
 * Room access to the cached loyalty subscriptions (LoyaltySubscriptionDao implements it).
 */
abstract class LoyaltySubscriptionDaoBase {
    abstract suspend fun insert(entity: LoyaltySubscriptionEntity)

    abstract suspend fun insertAll(entities: List<LoyaltySubscriptionEntity>)

    abstract suspend fun updateAll(updates: List<LoyaltySubscriptionUpdate>)

    abstract suspend fun updateLastUsed(lastUsed: LoyaltySubscriptionLastUsedUpdate)

    abstract suspend fun deleteByUuid(programUuid: UUID)

    abstract suspend fun getAll(): List<LoyaltySubscriptionEntity>

    protected abstract suspend fun getByType(type: LoyaltyProgramBarcodeTypeInfo?, showOnPaymentScreen: Boolean): List<LoyaltySubscriptionEntity>

    /** The barcode cards shown on the payment screen, the most recently used first. */
    suspend fun getPaymentScreenSubscriptions() = getByType(LoyaltyProgramBarcodeTypeInfo.EAN_13, true)

    abstract suspend fun deleteAllExcept(programUuids: List<UUID>)

    /**
     * Brings the cache in line with the backend in one transaction (the implementation wraps it):
     * drops the subscriptions not in [programUuids], updates the known ones (their local lastUsed
     * stays) and inserts the new ones.
     */
    open suspend fun sync(entities: List<LoyaltySubscriptionEntity>, updates: List<LoyaltySubscriptionUpdate>, programUuids: List<UUID>) {
        deleteAllExcept(programUuids)
        updateAll(updates)
        insertAll(entities)
    }
}
