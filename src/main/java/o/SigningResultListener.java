package o;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

/** Receives the signature of a signing request, or its failure. */
public interface SigningResultListener {
    void onSigningSuccess(String signature, String certificateFingerprint);

    void onSigningFailure(AbstractModuleException e);
}
