/*
 * Declares the backend contract: plain requests and requests with a body, each returning a
 * BackendResource wrapper, plus a connectivity check and reading, storing and clearing a
 * BackendSession. It also covers file and capture uploads keyed by a video id, and a transform
 * that maps a resource through a ResourceMapper into a TransformedResource.
 */
package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.Map;

public interface BackendApi {
    /**
     * Every method except isConnected, getSession and transform may throw BackendModuleException.
     */
    BackendResource<Void> sendRequest(String endpoint, Map<String, String> headers) throws BackendModuleException;
    <S> BackendResource<S> sendRequestWithBody(String endpoint, HttpRequestType method, S body, Map<String, String> headers, int timeoutInSeconds) throws BackendModuleException;
    boolean isConnected();
    BackendSession getSession();
    void store(BackendSession session) throws BackendModuleException;
    void clear(String reason) throws BackendModuleException;
    BackendResource<UploadResult> uploadFile(String videoId, UploadMethod uploadMethod, String fileName, byte[] data) throws BackendModuleException;
    /**
     * Differs from uploadFile only by the extra chunkNumber argument.
     */
    BackendResource<UploadResult> uploadCapture(String videoId, UploadMethod uploadMethod, String fileName, byte[] data, int chunkNumber) throws BackendModuleException;
    <S, T> TransformedResource transform(BackendResource<S> initialResource, ResourceMapper<S, T> mapperFunction);
}
