package o

/**
 * Receives the marketing of an order or a payment, as MarketingApi.loadOrderMarketing and
 * loadPaymentMarketing report it.
 */
interface TransactionMarketingListener
