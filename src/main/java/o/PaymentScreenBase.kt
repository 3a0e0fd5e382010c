package o

/** Base of the no-op payment screen o.PaymentScreenCallback; it adds no members. */
abstract class PaymentScreenBase
