package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import java.io.File;

/**
 * Handles the file a service request answered, with the answer's meta data.
 */
public interface FileResponseHandler {
    void handleFileResponse(ServiceRequest request, File file, ResponseMetaDTO responseMeta);
}
