/*
 * Declares the configuration and token calls, the request factories, and execute. Every factory
 * can throw BackendModuleException. execute takes a request built by one of them and returns a
 * CancelableRequest for that call.
 */
package app;

import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.Map;

import o.BackendRequest;
import o.BackendResponseListener;
import o.ConnectionConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The walletapp library's backend client: it builds requests against the configured base URL and
 * sends them, reporting each answer to its listener.
 */
public interface BackendService {
    /**
     * A configuration can be refused here by throwing BackendModuleException.
     */
    void setConfiguration(ConnectionConfig configuration) throws BackendModuleException;

    ConnectionConfig getConfiguration();

    void setAuthToken(String token);

    boolean hasToken();

    <S> BackendRequest<S> createRequest(String path, HttpRequestType httpRequestType, S body, Map<String, String> headers, int flags) throws BackendModuleException;

    BackendRequest<Void> createDownloadRequest(String path, Map<String, String> headers) throws BackendModuleException;

    /**
     * The upload takes the file as a byte array with its media type and file name, and the request
     * carries a multipart body. The default variant below takes the same arguments without flags.
     */
    BackendRequest<MultipartBody> createUploadRequest(String path, MediaType contentType, String fileName, byte[] data, int flags) throws BackendModuleException;

    BackendRequest<MultipartBody> createDefaultUploadRequest(String path, MediaType contentType, String fileName, byte[] data) throws BackendModuleException;

    <S, T> CancelableRequest execute(BackendRequest<S> request, BackendResponseListener<S, T> callback);
}
