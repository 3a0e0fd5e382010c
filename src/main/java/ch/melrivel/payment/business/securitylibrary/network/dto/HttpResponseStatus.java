/*
 * Two status constants, ERROR then OK, so their ordinals are 0 and 1.
 */
package ch.melrivel.payment.business.securitylibrary.network.dto;

public enum HttpResponseStatus {
    ERROR,
    OK
}
