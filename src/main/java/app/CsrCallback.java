package app;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

/** Hears the signed certificate (and its chain) of a registration's signing request, or why it was not signed. */
public interface CsrCallback {
    void onCsrSigned(String encodedCertificate, String certificateChain);

    void onCsrSigningFailed(AbstractModuleException e);
}
