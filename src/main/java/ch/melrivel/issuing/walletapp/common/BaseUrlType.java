/*
 * Plain enum of two field-less constants, SCHEME with ordinal 0 and ISSUER with ordinal 1.
 */
package ch.melrivel.issuing.walletapp.common;

public enum BaseUrlType {
    SCHEME, ISSUER
}
