/*
 * Enumerates the outcome states a private-customer result can report, including an unknown one.
 */
package ch.melrivel.payment.business.enums

enum class PrivateCustomerResultStatus
{
    STATUS_UNKNOWN,
    STATUS_IDENTIFICATION_NEEDED,
    STATUS_IDENTIFICATION_PENDING,
    STATUS_BIRTHDAY_NOT_MUTABLE,
    STATUS_SHOW_ERROR_DIALOG
}
