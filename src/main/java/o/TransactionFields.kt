/*
 * Declares read and write access to one transaction record. Amounts, ids, dates and text come back
 * nullable, and order type, state, transaction type and side come back as non-null enums. There
 * are more setters than getters, so values such as currency or merchant name can be written here
 * but not read back.
 */
package o

import ch.melrivel.scheme.sdk.model.OrderState
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType
import ch.melrivel.scheme.sdk.model.TransactionSide
import ch.melrivel.scheme.sdk.model.UofTransactionType
import ch.melrivel.scheme.sdk.model.VoucherType

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

interface TransactionFields {
    /**
     * May be null, so callers must handle a missing amount.
     */
    fun amount(): BigDecimal?

    fun fee(): BigDecimal?
    fun tax(): BigDecimal?
    fun id(): UUID?
    fun flag(): Boolean?
    fun reference(): UUID?
    fun date(): DateTime?
    fun name(): String?
    fun description(): String?

    fun type(): OrderType
    /**
     * These getters return non-null enums, unlike the nullable getters above.
     */
    fun state(): OrderState
    fun transactionType(): UofTransactionType
    fun side(): TransactionSide

    /**
     * A nullable parameter lets a caller clear the value, while the enum setters need a non-null
     * value.
     */
    fun setFlag(value: Boolean?)
    fun setName(value: String?)
    fun setAmount(value: BigDecimal?)
    fun setDate(value: DateTime?)
    fun setDescription(value: String?)
    fun setCurrency(value: String?)
    fun setMerchantName(value: String?)
    fun setPaymentAuthorizationType(value: PaymentAuthorizationType)
    fun setTransactionType(value: UofTransactionType)
    fun setConfirmed(value: Boolean?)
    fun setMessage(value: String?)
    fun setFee(value: BigDecimal?)
    fun setId(value: UUID?)
    fun setState(value: OrderState)
    fun setType(value: OrderType)
    fun setCancelled(value: Boolean?)
    /**
     * Takes a String and has no getter here, while reference() and setReference use a UUID.
     */
    fun setReferenceNumber(value: String?)
    fun setTax(value: BigDecimal?)
    fun setReference(value: UUID?)
    fun setRefunded(value: Boolean?)
    fun setCategory(value: String?)
    fun setOrderId(value: UUID?)
    fun setCreatedAt(value: DateTime?)
    fun setSide(value: TransactionSide)
    fun setVoucherType(value: VoucherType)
    fun setHidden(value: Boolean?)
    fun setComment(value: String?)
    fun setOriginalAmount(value: BigDecimal?)
    fun setUpdatedAt(value: DateTime?)
    fun setLabel(value: String?)
    fun setStatusText(value: String?)
}
