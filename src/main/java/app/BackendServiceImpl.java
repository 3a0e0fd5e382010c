/*
 * Builds backend requests and runs them, either as Retrofit calls over OkHttp or as file downloads
 * handed to an executor. Callers set a ConnectionConfig first, and both sending paths check it
 * again before each request, reporting a missing or invalid config through the listener.
 * createRequest and its upload and download helpers only check arguments and wrap them in a
 * BackendRequest. execute then picks the route from the request's asset-caching flag. OkHttp
 * clients are built through ClientBuilderHelper with retries and a shared connection pool, and are
 * kept in public fields that PreparedRequest reads back through its service reference. Errors
 * found before sending go to the listener's onError, and the method returns null instead of a
 * cancel handle.
 */
package app;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleWrongCertificatesError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleCertificatePinningException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleInvalidStateException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleSslInitializationFailedException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.BackendServiceConfigurationValidator;
import ch.melrivel.walletapp.lib.modules.backendcommunication.interfaces.GenericServiceEndpoint;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.ClientCachingType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.servicecalls.okhttp.OkHttpClientConnectionPool;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import o.BackendRequest;
import o.BackendResponseCallback;
import o.BackendResponseListener;
import o.ConnectionConfig;
import o.GsonProvider;
import o.ImageDownloadTask;
import o.ImageDownloader;
import o.ServerClock;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BackendServiceImpl implements BackendService {

    /**
     * Passed to BackendResponseCallback.create with every Retrofit call; the download path does
     * not use it.
     */
    private final ServerClock responseListener;
    /**
     * Null until the first request flagged isNonAssetLoadingRequestWithCaching builds it; later
     * requests reuse the stored client.
     */
    public OkHttpClient nonAssetCachingClient;
    /**
     * Set by setAuthToken; hasToken only tests it for null, so any non-null value counts as a
     * token.
     */
    public String authToken;
    public String sessionToken;
    /**
     * Holds the first non-caching client that execute builds; later calls build their own client
     * for their Retrofit instance and leave this field unchanged.
     */
    public OkHttpClient nonCachingClient;
    /**
     * Its executorService runs one ImageDownloadTask per download request.
     */
    private final ImageDownloader downloadExecutor;
    /**
     * Null until the first download builds it; later downloads reuse it.
     */
    public OkHttpClient assetCachingClient;
    public String serviceTag;
    public final DownloadHandler downloadHandler;
    /**
     * Null until setConfiguration runs; while it is null, execute and downloadFile report
     * BackendModuleInvalidStateException through the listener.
     */
    public ConnectionConfig configuration = null;

    public BackendServiceImpl(DownloadHandler handler, ImageDownloader executor, ServerClock listener) {
        downloadHandler = handler;
        downloadExecutor = executor;
        responseListener = listener;
    }


    /**
     * The value is stored before validation, so a config that fails still stays set while the
     * exception reaches the caller; execute validates it again before each request.
     */
    @Override
    public final void setConfiguration(ConnectionConfig backendConfiguration) throws BackendModuleException {
        configuration = backendConfiguration;
        BackendServiceConfigurationValidator.INSTANCE.validate(configuration);
    }

    @Override
    public final ConnectionConfig getConfiguration() {
        return configuration;
    }

    @Override
    public final void setAuthToken(String token) {
        authToken = token;
    }

    /**
     * Only checks that path is non-null and non-empty and that a method is given, then wraps all
     * arguments unchanged; body and headers may be null and flags zero. For example, a null path
     * throws BackendModuleInvalidArgumentException built from missingArgument("path") before the
     * method is checked.
     */
    @Override
    public final <S> BackendRequest<S> createRequest(String path, HttpRequestType httpRequestType, S body, Map<String, String> headers, int flags) throws BackendModuleException {
        // The stack trace is captured but its text is not used
        Arrays.toString(Thread.currentThread().getStackTrace());
        if (path == null || path.isEmpty()) {
            throw new BackendModuleInvalidArgumentException(AbstractModuleException.missingArgument("path"));
        }
        if (httpRequestType == null) {
            throw new BackendModuleInvalidArgumentException(AbstractModuleException.missingArgument("method"));
        }
        return new BackendRequest<S>(path, httpRequestType, body, headers, flags);
    }

    /**
     * A GET with no body and flags 0 that has the asset-caching flag set, which makes execute send
     * it through downloadFile rather than Retrofit; argument errors from createRequest pass
     * straight through.
     */
    @Override
    public final BackendRequest<Void> createDownloadRequest(String path, Map<String, String> headers) throws BackendModuleException {
        BackendRequest<Void> request = createRequest(path, HttpRequestType.GET, null, headers, 0);
        request.isAssetLoadingRequestWithCaching = true;
        return request;
    }

    /**
     * Sends data as one form part named "bytes" in a POST, like createDefaultUploadRequest but
     * with the caller's flags.
     */
    @Override
    public final BackendRequest<MultipartBody> createUploadRequest(String path, MediaType contentType, String fileName, byte[] data, int flags) throws BackendModuleException {
        return createMultipartRequest(path, contentType, "bytes", fileName, data, flags);
    }

    /**
     * Wraps data in a one-part multipart/form-data body and turns it into a POST with no extra
     * headers, so createRequest's path checks still apply.
     */
    private BackendRequest<MultipartBody> createMultipartRequest(String path, MediaType contentType, String partName, String fileName, byte[] data, int flags) throws BackendModuleException {
        final RequestBody body = RequestBody.create(contentType, data);
        final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp's form-data part writes the quoted name and, when the file name is not null, the
        // quoted filename into its Content-Disposition header.
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, fileName, body);
        parts.addPart(part);
        MultipartBody multipartForm = parts.build();
        return createRequest(path, HttpRequestType.POST, multipartForm, null, flags);
    }

    /**
     * Returns a CallCanceler for Retrofit calls, the download handle for asset requests, or null
     * when setup failed and the listener has already received onError; callers must allow for
     * null.
     */
    @Override
    public final <S, T> CancelableRequest execute(BackendRequest<S> request, BackendResponseListener<S, T> callback) {
        // File downloads run on the download executor instead of Retrofit
        if (request.isAssetLoadingRequestWithCaching) {
            return downloadFile(request, callback);
        }
        else {
            final Call<ResponseBody> call;

            // Configuration and request problems in this block become onError calls through the
            // catch below, except IllegalArgumentException, which is unchecked and reaches the
            // caller.
            try {
                if (configuration == null) {
                    throw new BackendModuleInvalidStateException("Missing Config.");
                }

                BackendServiceConfigurationValidator.INSTANCE.validate(configuration);
                if (request == null) {
                    throw new IllegalArgumentException("Request and BackendService impl must not be null.");
                }
                PreparedRequest<S> preparedRequest = new PreparedRequest<S>(request, this);
                // The non-asset caching client is built at most once per instance: only when the
                // request asks for it and no client is stored yet.
                if (request.isNonAssetLoadingRequestWithCaching) {
                    if (preparedRequest.service.nonAssetCachingClient == null) {
                        ClientBuilderHelper helper = new ClientBuilderHelper(preparedRequest.service, ClientCachingType.NON_ASSET_CACHING);
                        preparedRequest.configure(helper);
                        helper.prepare();
                        helper.builder.retryOnConnectionFailure(true);
                        OkHttpClient.Builder clientBuilder = helper.builder;
                        clientBuilder.connectionPool(OkHttpClientConnectionPool.INSTANCE.pool());
                        OkHttpClient client = helper.builder.build();
                        BackendServiceImpl service = preparedRequest.service;
                        if (service.nonAssetCachingClient == null) {
                            service.nonAssetCachingClient = client;
                        }
                    }
                }
                // The base URL comes from the stored configuration, read through the prepared
                // request's service reference.
                String baseUrl = preparedRequest.service.configuration.getBaseUrl().toString();

                // A new non-caching client is built on every call and used for this Retrofit
                // instance; all three client kinds follow the same order: configure, prepare, then
                // retry and pool settings.
                ClientBuilderHelper helper = new ClientBuilderHelper(preparedRequest.service, ClientCachingType.NON_CACHING);
                preparedRequest.configure(helper);
                helper.prepare();
                helper.builder.retryOnConnectionFailure(true);
                OkHttpClient.Builder clientBuilder = helper.builder;
                clientBuilder.connectionPool(OkHttpClientConnectionPool.INSTANCE.pool());
                OkHttpClient client = helper.builder.build();
                BackendServiceImpl service = preparedRequest.service;
                if (service.nonCachingClient == null) {
                    service.nonCachingClient = client;
                }


                // Retrofit converts with the Gson from GsonProvider.get(), which is also used
                // below to turn the body into a JSON tree.
                GenericServiceEndpoint apiService = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(GsonProvider.get())).build().create(GenericServiceEndpoint.class);

                String path = preparedRequest.getPath();
                Object body = preparedRequest.request.requestDto;
                // A POST whose body is already multipart goes to upload unchanged, with
                // MultipartBody.Part tested before MultipartBody. Any other body, null included,
                // becomes a JSON tree and is dispatched by method.
                if (HttpRequestType.POST.equals(preparedRequest.request.httpRequestType)) {
                    if (body instanceof MultipartBody.Part) {
                        call = apiService.upload(path, (MultipartBody.Part) body, preparedRequest.request.httpHeaders);
                    }
                    else if (body instanceof MultipartBody) {
                        call = apiService.upload(path, (MultipartBody) body, preparedRequest.request.httpHeaders);
                    }
                    else {
                        final JsonElement jsonElement = GsonProvider.get().toJsonTree(body);
                        switch (preparedRequest.request.httpRequestType) {
                            case GET:
                                call = apiService.get(path, preparedRequest.request.httpHeaders);
                                break;
                            case POST:
                                call = apiService.post(path, jsonElement, preparedRequest.request.httpHeaders);
                                break;
                            case PUT:
                                call = apiService.put(path, jsonElement, preparedRequest.request.httpHeaders);
                                break;
                            case DELETE:
                                call = apiService.delete(path, preparedRequest.request.httpHeaders);
                                break;
                            default:
                                throw new IllegalArgumentException("Impossible HTTP request type: " + (preparedRequest.request.httpRequestType));
                        }
                    }
                }
                else {
                    // For a non-POST method, a PUT sends the DTO as a JSON tree, while GET and
                    // DELETE build the tree but send only path and headers.
                    final JsonElement jsonElement = GsonProvider.get().toJsonTree(body);
                    switch (preparedRequest.request.httpRequestType) {
                        case GET:
                            call = apiService.get(path, preparedRequest.request.httpHeaders);
                            break;
                        case POST:
                            call = apiService.post(path, jsonElement, preparedRequest.request.httpHeaders);
                            break;
                        case PUT:
                            call = apiService.put(path, jsonElement, preparedRequest.request.httpHeaders);
                            break;
                        case DELETE:
                            call = apiService.delete(path, preparedRequest.request.httpHeaders);
                            break;
                        default:
                            throw new IllegalArgumentException("Impossible HTTP request type: " + (preparedRequest.request.httpRequestType));
                    }
                }
            }
            catch (BackendModuleException backendModuleException) {
                notifyError(backendModuleException, request, callback);
                return null;
            }
            // enqueue is asynchronous, so the listener hears about the response later through the
            // callback built from the request, the listener and responseListener.
            call.enqueue(BackendResponseCallback.create(request, callback, responseListener));
            return new CallCanceler(call);
        }
    }

    /**
     * The listener's response type must be exactly File.class; any other type is reported as
     * BackendModuleInvalidArgumentException through onError and null is returned before the
     * configuration is even checked.
     */
    private <S, T> CancelableRequest downloadFile(final BackendRequest<S> request, final BackendResponseListener<S, T> callback) {
        if (callback.getResponseType() != File.class) {
            notifyError(new BackendModuleInvalidArgumentException(new IllegalArgumentException("File.class expected")), request, callback);
            return null;
        }
        final String path;
        try {
            if (configuration == null) {
                throw new BackendModuleInvalidStateException("Missing Config.");
            }
            else {
                BackendServiceConfigurationValidator.INSTANCE.validate(configuration);
            }
            if (request == null) {
                throw new IllegalArgumentException("Request and BackendService impl must not be null.");
            }
            PreparedRequest<S> preparedRequest = new PreparedRequest<S>(request, this);
            // Built once and stored directly; later downloads find it non-null and skip this
            // block.
            if (preparedRequest.service.assetCachingClient == null) {
                ClientBuilderHelper helper = new ClientBuilderHelper(preparedRequest.service, ClientCachingType.ASSET_CACHING);
                preparedRequest.configure(helper);
                helper.prepare();
                helper.builder.retryOnConnectionFailure(true);
                OkHttpClient.Builder clientBuilder = helper.builder;
                clientBuilder.connectionPool(OkHttpClientConnectionPool.INSTANCE.pool());
                preparedRequest.service.assetCachingClient = helper.builder.build();
            }
            path = preparedRequest.getPath();
        }
        catch (final BackendModuleException e) {
            notifyError(e, request, callback);
            return null;
        }
        ImageDownloader executor = downloadExecutor;
        DownloadHandler handler = downloadHandler;
        // The task receives only the request tag in its ResponseMetaDTO, together with the path
        // from PreparedRequest.getPath().
        ResponseMetaDTO responseMeta = new ResponseMetaDTO();
        responseMeta.setRequestTag(request.tag);
        executor.executorService.submit(new ImageDownloadTask(executor, path, request, handler, callback, responseMeta));
        // The returned handle does nothing, so calling cancel has no effect on a task already
        // submitted.
        return () -> {};
    }

    /**
     * Certificate problems, meaning an SSL setup failure or a pinning mismatch, become
     * BackendModuleWrongCertificatesError; any other module exception becomes
     * BackendModuleTechnicalErrorLibraryError. The third argument to onError is always null here.
     */
    private static <S, T> void notifyError(final BackendModuleException e, final BackendRequest<S> request, final BackendResponseListener<S, T> callback) {
        if (e instanceof BackendModuleSslInitializationFailedException || e instanceof BackendModuleCertificatePinningException) {
            callback.onError(request, new BackendModuleWrongCertificatesError(e), null);
        }
        else {
            callback.onError(request, new BackendModuleTechnicalErrorLibraryError(e), null);
        }
    }

    /**
     * True when either token is non-null; only null counts as missing.
     */
    @Override
    public final boolean hasToken() {
        return authToken != null || sessionToken != null;
    }

    /**
     * Same as createUploadRequest with flags 0.
     */
    @Override
    public final BackendRequest<MultipartBody> createDefaultUploadRequest(String path, MediaType contentType, String fileName, byte[] data) throws BackendModuleException {
        return createMultipartRequest(path, contentType, "bytes", fileName, data, 0);
    }

}
