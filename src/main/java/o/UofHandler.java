package o;

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;

/** The user-on-file (merchant connection) module as the operation controller hands it a resolved code. */
public interface UofHandler extends BlockingSource {
    void processUof(QrCodeProcessingResponse response);
}
