/*
 * Declares the suspend loading steps for subscriptions, products and ids, which subclasses
 * implement. loadSubscriptions provides a default order that runs three of these steps one after
 * another.
 */
package app

import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import java.util.UUID

abstract class SubscriptionLoader {
    abstract suspend fun loadReference(reference: Reference)
    abstract suspend fun loadProducts(id: UUID)
    abstract suspend fun loadSubscription(subscription: Subscription)
    abstract suspend fun loadByIds(ids: List<UUID>)
    abstract suspend fun loadProductList(products: List<Product>)
    abstract suspend fun loadSubscriptionsFor(subscriptions: List<Subscription>)
    abstract suspend fun fetchSubscriptions(): List<Subscription>

    /**
     * Overrides cannot redeclare these default values, so every call that omits arguments gets
     * EAN_13 and true.
     */
    protected abstract suspend fun loadLoyaltyProgramSubscriptions(
            barcode: LoyaltyProgramBarcodeTypeInfo = LoyaltyProgramBarcodeTypeInfo.EAN_13,
            shortUnregisteredNumber: Boolean = true
    ):List<Subscription>

    /**
     * Loads the ids first, then the products, then the subscriptions.
     */
    open suspend fun loadSubscriptions(
            subscriptions: List<Subscription>,
            products: List<Product>,
            ids: List<UUID>
    ) {
        // Each suspend step finishes before the next starts, so products load only after the ids,
        // and subscriptions only after the products.
        loadByIds(ids)
        loadProductList(products)
        loadSubscriptionsFor(subscriptions)
    }
}
