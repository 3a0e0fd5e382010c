/*
 * Translates server error codes into Android string resource ids for user-facing messages. A
 * single immutable table, CODES, is built when the object is first used and is read by every
 * lookup. contains and both codeOf overloads key on the exact code string, passed either directly
 * or taken from an ErrorDetail. A miss gives false or -1 rather than an exception, and defaultCode
 * supplies the generic technical-error text a caller can show instead. Nothing is cached or
 * mutated, so lookups need no particular order and can be made from anywhere.
 */
package o

import ch.bcv.melrivel.R

/**
 * Keys are full resource-style names, but a value need not be the resource of the same name.
 * AccountLocked maps to a notification string and CreditCardConfirmationInvalid to a settings
 * string, so the resource can't be derived from the key. mapOf keeps the later value when a key is
 * repeated, so a duplicate entry silently replaces an earlier one.
 */
object ErrorCodes {
    /**
     * Several keys share a resource: InvalidBankAccountGiven falls back to the technical error
     * text. Keys must match the server code exactly, including the spelling "MissnigMelrivelAccount",
     * or the lookup misses.
     */
    private val CODES = mapOf(
            "whitelabel_common_TechnicalError" to R.string.whitelabel_common_TechnicalError,
            "whitelabel_boarding_AccountLocked" to R.string.pkapp_Notifications_inapp_systemalert_melrivel_2_ft,
            "whitelabel_boarding_creditsuisse_ResidenceNotAllowed" to R.string.whitelabel_boarding_creditsuisse_ResidenceNotAllowed,
            "whitelabel_boarding_creditsuisse_InstituteNotAllowed" to R.string.whitelabel_boarding_creditsuisse_InstituteNotAllowed,
            "whitelabel_boarding_creditsuisse_CustomerNotPrivate" to R.string.whitelabel_boarding_creditsuisse_CustomerNotPrivate,
            "whitelabel_boarding_creditsuisse_CustomerNotEligible" to R.string.whitelabel_boarding_creditsuisse_CustomerNotEligible,
            "whitelabel_boarding_creditsuisse_NoAccountWithEligibleCurrency" to R.string.whitelabel_boarding_creditsuisse_NoAccountWithEligibleCurrency,
            "whitelabel_boarding_bcv_CustomerAlreadyRegistered_MelrivelAccountAlreadyExists" to R.string.whitelabel_boarding_bcv_CustomerAlreadyRegistered_MelrivelAccountAlreadyExists,
            "whitelabel_boarding_bcv_CustomerAlreadyRegistered_PanInUse" to R.string.whitelabel_boarding_bcv_CustomerAlreadyRegistered_PanInUse,
            "whitelabel_boarding_bcv_IdentifierInvalid_InvalidToken" to R.string.whitelabel_boarding_bcv_IdentifierInvalid_InvalidToken,
            "whitelabel_boarding_bcv_IdentifierInvalid_MissingAuthorization" to R.string.whitelabel_boarding_bcv_IdentifierInvalid_MissingAuthorization,
            "whitelabel_boarding_bcv_IdentifierInvalid_MissingAccessKey" to R.string.whitelabel_boarding_bcv_IdentifierInvalid_MissingAccessKey,
            "whitelabel_boarding_bcv_IdentifierInvalid_MissingUsernameOrPhoneNumber" to R.string.whitelabel_boarding_bcv_IdentifierInvalid_MissingUsernameOrPhoneNumber,
            "whitelabel_boarding_bcv_UserInvalid_InvalidBankClient" to R.string.whitelabel_boarding_bcv_UserInvalid_InvalidBankClient,
            "whitelabel_boarding_bcv_UserInvalid_InvalidBankAccount" to R.string.whitelabel_boarding_bcv_UserInvalid_InvalidBankAccount,
            "whitelabel_boarding_bcv_UserInvalid_InvalidBankAccountGiven" to R.string.whitelabel_common_TechnicalError,
            "whitelabel_boarding_bcv_UserInvalid_MissnigMelrivelAccount" to R.string.whitelabel_boarding_bcv_UserInvalid_MissingMelrivelAccount,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingExchangeId" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingExchangeId,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidExchangeId" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidExchangeId,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingBusinessKey" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingBusinessKey,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPhoneNumber" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPhoneNumber,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidFundIdKind" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidFundIdKind,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPan" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPan,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPrivateCustomerUuid" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_MissingPrivateCustomerUuid,
            "whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidBankAccount" to R.string.whitelabel_boarding_bcv_ParameterOrFormatInvalid_InvalidBankAccount,
            "whitelabel_boarding_bcv_RegistrationFailed_MelrivelAccountNotRegistered" to R.string.whitelabel_boarding_bcv_RegistrationFailed_MelrivelAccountNotRegistered,
            "whitelabel_boarding_bcv_SystemError_RequestNotProcessed" to R.string.whitelabel_boarding_bcv_SystemError_RequestNotProcessed,
            "whitelabel_boarding_bcv_SystemNotAvailable_AccessKeysCache" to R.string.whitelabel_boarding_bcv_SystemNotAvailable_AccessKeysCache,
            "whitelabel_boarding_bcv_SystemNotAvailable_CtgService" to R.string.whitelabel_boarding_bcv_SystemNotAvailable_CtgService,
            "whitelabel_boarding_bcv_UserNotAllowed_CustomerNotEligible" to R.string.whitelabel_boarding_bcv_UserNotAllowed_CustomerNotEligible,
            "whitelabel_boarding_bcv_UserNotAllowed_MissingClient" to R.string.whitelabel_boarding_bcv_UserNotAllowed_MissingClient,
            "whitelabel_boarding_bcv_UserNotAllowed_CustomerTooYoung" to R.string.whitelabel_boarding_bcv_UserNotAllowed_CustomerTooYoung,
            "whitelabel_boarding_bcv_UserNotAllowed_ResidenceNotAllowed" to R.string.whitelabel_boarding_bcv_UserNotAllowed_ResidenceNotAllowed,
            "whitelabel_boarding_bcv_UserNotAllowed_CustomerBlocked" to R.string.whitelabel_boarding_bcv_UserNotAllowed_CustomerBlocked,
            "whitelabel_boarding_bcv_UserNotAllowed_NoEligibleBankAccount" to R.string.whitelabel_boarding_bcv_UserNotAllowed_NoEligibleBankAccount,
            "whitelabel_boarding_debitcard_NotAcceptableInput" to R.string.whitelabel_boarding_debitcard_NotAcceptableInput,
            "whitelabel_boarding_debitcard_WrongInput" to R.string.whitelabel_boarding_debitcard_WrongInput,
            "whitelabel_boarding_debitcard_CustomerAlreadyRegistered" to R.string.whitelabel_boarding_debitcard_CustomerAlreadyRegistered,
            "whitelabel_financialaccounts_CreditCardConfirmationInvalid" to R.string.settings_error_invalid_credit_card
    )

    /**
     * True exactly when codeOf(detail) would return a resource id rather than -1, since every
     * stored value is a non-null Int. Matching is case-sensitive and whole-string, so a code that
     * differs by a prefix, a suffix or letter case is not found.
     */
    @JvmStatic
    fun contains(detail: ErrorDetail): Boolean = CODES.containsKey(detail.code)

    /**
     * Looks the raw code up directly, and a miss returns -1 instead of throwing. For example,
     * "whitelabel_boarding_debitcard_WrongInput" gives
     * R.string.whitelabel_boarding_debitcard_WrongInput, while "WrongInput" alone gives -1. Check
     * for -1 before handing the result to Resources, which throws NotFoundException for an unknown
     * id, or fall back to defaultCode().
     */
    @JvmStatic
    fun codeOf(code: String): Int = CODES[code] ?: -1

    /**
     * Performs the same lookup keyed on detail.code, so it agrees with contains for the same
     * ErrorDetail.
     */
    @JvmStatic
    fun codeOf(detail: ErrorDetail): Int = CODES[detail.code] ?: -1

    /**
     * Returns the generic technical-error text, which is also the target of the TechnicalError and
     * InvalidBankAccountGiven keys. Those codes, and a miss followed by this fallback, therefore
     * show the same message.
     */
    @JvmStatic
    fun defaultCode() = R.string.whitelabel_common_TechnicalError
}
