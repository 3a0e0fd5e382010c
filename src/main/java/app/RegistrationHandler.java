package app;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;

import o.ConnectionStatusDelegate;
import o.UofHandler;

/**
 * The user-on-file module's registration of a merchant connection (UofRegistrationManager): it takes
 * the resolved code, signs the registration and cancels or stops it. The operation controller hands
 * it codes as its o.UofHandler.
 */
public interface RegistrationHandler extends UofHandler {
    void onQrCodeProcessed(QrCodeProcessingResponse response);

    void startCsrSigning(CertificateValidity csrConfig, Object activityContext, RegistrationView layout);

    void cancelRegistration(RegistrationDelegate delegate);

    void onWindowFocusChanged(FocusEvent focusEvent);

    void onConnectionSelected(UofConnectionResponse uofConnectionResponse, ConnectionStatusDelegate selector);

    void retryCsrSigning(CertificateValidity csrConfig, Object activityContext, RegistrationView layout);

    void stopRegistration();

    UofRegistrationResponse getRegistrationResponse();

    boolean hasRegistrationInProgress();

    @Override
    default void processUof(QrCodeProcessingResponse response) {
        onQrCodeProcessed(response);
    }

    @Override
    default boolean isBlocking() {
        return hasRegistrationInProgress();
    }
}
