/*
 * Plain enum of seven field-less constants; NONE has ordinal zero.
 */
package ch.melrivel.issuing.walletapp.common;

public enum CertificateRenewalMode {
    NONE, EXPIRING_SIGNING_USER, EXPIRING_CA, EXPIRING_ALL, MISMATCH_SIGNING_USER, MISMATCH_CA, MISMATCH_ALL;
}
