package app;

import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Stand-in for the security library's signing of a merchant-connection registration's certificate
 * signing request with the wallet's key (the security core, not in the tree): no request is signed,
 * the callback hears why. The registration request it builds carries the signed certificate and its
 * chain with the validity and the order.
 */
public final class CsrSigner {
    public static void signCsr(Object activityContext, String certificateSigningRequest, CertificateValidity validity,
            CsrCallback callback) {
        callback.onCsrSigningFailed(new AbstractModuleException("pkapp_twintlibrary_uofregistration_csrsigning_impossible",
                "the security core that signs the request is not in this build") {
        });
    }

    public static UofRegistrationRequest createRequest(DateTime creationDate, DateTime expirationDate, UUID orderUuid,
            String encodedCertificate, String certificateChain) {
        UofRegistrationRequest request = new UofRegistrationRequest();
        request.creationDate = creationDate;
        request.expirationDate = expirationDate;
        request.orderUuid = orderUuid;
        request.signatureCertificate = encodedCertificate;
        request.signatureCertificateFingerprint = certificateChain;
        return request;
    }
}
