package common

/**
 * The merchant details the payment screens show, under the name the payment screen uses.
 */
typealias MerchantDetailsUiState = o.MerchantDetailsUiState
