/*
 * Two-valued outcome of a signing operation: success or failure.
 */
package ch.melrivel.payment.sc.business.services.registration;

public enum SigningServiceResult
{
    SUCCESS, FAILURE;
}
