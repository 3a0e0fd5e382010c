/*
 * Exposes session values (two nullable references, a tracking setting and three nullable flags)
 * and converts them into a CreatePrivateCustomerResponse.
 */
package o

import ch.melrivel.issuing.walletapp.model.CreatePrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.TrackingEnabled

interface SessionSettings {
    fun reference(): String?

    fun secondaryReference(): String?

    fun trackingEnabled(): TrackingEnabled?

    fun primaryFlag(): Boolean?

    fun secondaryFlag(): Boolean?

    fun tertiaryFlag(): Boolean?

    fun toCreatePrivateCustomerResponse(): CreatePrivateCustomerResponse
}
