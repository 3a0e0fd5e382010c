/*
 * Turns a Retrofit call on a raw response body into typed success or error calls on a
 * BackendResponseListener. create wires the request, listener and ServerClock, and adds a JSON
 * Accept header unless the listener wants a Bitmap, String or byte array. onResponse maps failed
 * HTTP statuses to backend errors and decodes successful bodies through handleBody by Content-Type
 * and requested type. When both message sizes can be read, it then resets the ServerClock offset
 * from the response Date header. onFailure reports transport failures, using a library error for
 * cancelled calls.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory;
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseMetaFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.DatesKt;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackendResponseCallback<S, T> implements Callback<ResponseBody> {
    private BackendRequest<S> request;
    private BackendResponseListener<S, T> listener;
    /**
     * Passed in by the caller; its offset is overwritten by every response that passes the size
     * check and carries a parsable Date header.
     */
    private ServerClock serverClock;

    /**
     * Instances are built only through create, which fills all three fields.
     */
    private BackendResponseCallback() {
    }

    /**
     * A null request gets no headers. Otherwise a missing header map becomes an empty TreeMap, and
     * an Accept value the caller already set is kept. Example: a listener expecting a DTO class
     * gets Accept: application/json, while one expecting byte[] gets none.
     */
    public static <U, V> BackendResponseCallback<U, V> create(BackendRequest<U> request, BackendResponseListener<U, V> listener, ServerClock serverClock) {
        BackendResponseCallback<U, V> callback = new BackendResponseCallback<>();
        callback.request = request;
        callback.listener = listener;
        callback.serverClock = serverClock;
        if (request != null) {
            if (request.httpHeaders == null) {
                request.httpHeaders = new TreeMap();
            }

            // Ask for JSON unless the caller expects an image, a plain string or raw bytes
            if (!request.httpHeaders.containsKey("Accept") && listener.getResponseType() != Bitmap.class && listener.getResponseType() != String.class && listener.getResponseType() != byte[].class) {
                request.httpHeaders.put("Accept", "application/json");
            }
        }

        return callback;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Tagged with the request's tag so the listener can tell which request a result belongs
        // to.
        ResponseMetaDTO meta = ResponseMetaFactory.INSTANCE.createResponseMeta(response);
        meta.setRequestTag(this.request.tag);
        Class<T> responseType = this.listener.getResponseType();

        // try-with-resources closes the body after whichever branch runs, including the early
        // return and after the listener callbacks.
        try (ResponseBody body = response.body()) {
            Date serverDate = null;
            long responseLength;
            if (!response.isSuccessful()) {
                responseLength = readContentLength(body);
                int code = response.code();
                ResponseMetaDTO errorMeta = ResponseMetaFactory.INSTANCE.createResponseMeta(response);
                errorMeta.setRequestTag(this.request.tag);
                BackendModuleError error;
                // Example: 302, 401 or 403 give an authorization error, 503 a maintenance error,
                // and any other failed code such as 404 or 500 a generic response error.
                if (code != 302 && code != 401 && code != 403) {
                    if (code == 503) {
                        error = ResponseErrorFactory.INSTANCE.createMaintenanceError(response);
                    } else {
                        error = ResponseErrorFactory.INSTANCE.createResponseError(response);
                    }
                } else {
                    BackendModuleError authorizationError = ResponseErrorFactory.INSTANCE.createAuthorizationError(response);
                    // A 403 reports its wrapped cause, except for a lock permission denial
                    if (authorizationError.getCause() instanceof BackendModuleError && code == 403) {
                        error = (BackendModuleError) authorizationError.getCause();
                        if ("common.error.lockPermissionAccessDenied".equals(error.key)) {
                            error = authorizationError;
                        }
                    } else {
                        error = authorizationError;
                    }
                }

                this.listener.onError(this.request, error, errorMeta);
            } else if (response.code() != 204 && responseType != null && responseType != Void.class) {
                Headers headers = response.headers();
                Intrinsics.checkNotNull("Content-Type", "");
                String contentType = headers.get("Content-Type");
                // If the length header is missing this buffers the body into its source, and
                // handleBody still reads the full content from that buffer.
                responseLength = readContentLength(body);
                // The boolean result is not used; handleBody reports to the listener itself.
                this.handleBody(meta, responseType, contentType, body);
            } else {
                this.listener.onSuccess(this.request, null, meta);
                responseLength = 0L;
            }

            // 0 without a request body, -1 when its size is unknown or cannot be read.
            long requestLength = lengthOf(call.request().body());
            // An unreadable size on either side skips the clock update; the return still closes
            // the body.
            if (responseLength == -1L || requestLength == -1L) {
                return;
            }

            Headers headers = response.headers();
            Intrinsics.checkNotNull("Date", "");
            Intrinsics.checkNotNull("Date", "");
            String dateHeader = headers.get("Date");
            if (dateHeader != null) {
                // Parses the HTTP date format; an unparsable header yields null and leaves the
                // clock unchanged.
                serverDate = DatesKt.toHttpDateOrNull(dateHeader);
            }

            // Example: a Date of 10:00:05 received while the device reads 10:00:00 sets the offset
            // to 5000 ms; a device ahead of the server gives a negative offset.
            if (serverDate != null) {
                ServerClock serverClock = this.serverClock;
                Intrinsics.checkNotNull(serverDate, "");
                // Difference between the server's clock and the device's clock
                serverClock.offset = serverDate.getTime() - System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        BackendModuleError error;
        // Cancellation is detected from the call itself or from an IOException whose message is
        // "Canceled"; those get a library error, and every other throwable goes to
        // createResponseFailure.
        if (!call.isCanceled() && (!(throwable instanceof IOException) || !"Canceled".equals(throwable.getMessage()))) {
            error = ResponseErrorFactory.INSTANCE.createResponseFailure(throwable);
        } else {
            error = new BackendModuleTechnicalErrorLibraryError(throwable);
        }

        // No response exists, so the metadata carries only the request tag.
        ResponseMetaDTO meta = new ResponseMetaDTO();
        meta.setRequestTag(this.request.tag);
        this.listener.onError(this.request, error, meta);
    }

    /**
     * Picks a decoder from the Content-Type and the requested type. It returns true only when
     * onSuccess was called. On false, onError has already been called once.
     */
    private boolean handleBody(ResponseMetaDTO meta, Class<T> type, String contentType, ResponseBody body) {
        // The error carries the body text, or null if it could not be read.
        if (contentType == null) {
            BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError(readString(body));
            this.listener.onError(this.request, error, meta);
            return false;
        }

        Object result;
        // Matched by substring, so "text/plain; charset=utf-8" counts as text and is accepted only
        // when a String was requested.
        if (contentType.contains("text/")) {
            if (type != String.class) {
                BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError(readString(body));
                this.listener.onError(this.request, error, meta);
                return false;
            }

            result = this.parseString(body, meta);
        } else if (contentType.contains("image/") && type == Bitmap.class) {
            Bitmap bitmap;
            try (InputStream stream = body.byteStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                Logger.log("BackendModule", e, new Object[]{"Error while closing InputStream."});
                BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError(e);
                this.listener.onError(this.request, error, meta);
                return false;
            }

            result = bitmap;
            // decodeStream returns null when the bytes are not a decodable image.
            if (result == null) {
                BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError();
                this.listener.onError(this.request, error, meta);
                return false;
            }
        } else if (contentType.contains("image/") && type == byte[].class) {
            result = readBytes(body);
            if (result == null) {
                BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError();
                this.listener.onError(this.request, error, meta);
                return false;
            }
        } else {
            // Every other combination must be JSON; for example an "image/png" body requested as
            // String lands here and is reported as unexpected.
            if (!contentType.contains("application/json")) {
                BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError(readString(body));
                this.listener.onError(this.request, error, meta);
                return false;
            }

            result = this.parseJson(body, type, meta);
        }

        // A null result is never delivered as success; the parse helpers call onError before
        // returning null.
        if (result == null) {
            return false;
        }

        this.listener.onSuccess(this.request, (T) result, meta);
        return true;
    }

    /**
     * Read or state failures are logged and reported as an unexpected response, and null is
     * returned.
     */
    private T parseString(ResponseBody body, ResponseMetaDTO meta) {
        try {
            return (T) body.string();
        } catch (IOException | IllegalStateException e) {
            Logger.log("BackendModule", e, new Object[]{"Can not parse the response body to String"});
            BackendModuleUnexpectedResponseError error = new BackendModuleUnexpectedResponseError(e);
            this.listener.onError(this.request, error, meta);
            return null;
        }
    }

    /**
     * An object goes to Gson unless String was requested, an array always goes to Gson, a
     * primitive is returned as text only for String, and a primitive requested as another type
     * fails. Example: body {"a":1} requested as String reaches the last return and comes back as
     * raw text.
     */
    private T parseJson(ResponseBody body, Class<T> type, ResponseMetaDTO meta) {
        String bodyString = null;
        Exception error;
        try {
            bodyString = body.string();

            try {
                // Malformed JSON throws JsonSyntaxException, which the catch turns into an
                // unexpected response error.
                JsonElement element = new JsonParser().parse(bodyString);
                if (element.isJsonObject() && type != String.class) {
                    return GsonProvider.get().fromJson(element.getAsJsonObject(), type);
                }

                if (element.isJsonArray()) {
                    return GsonProvider.get().fromJson(element.getAsJsonArray(), type);
                }

                if (element.isJsonPrimitive() && type == String.class) {
                    return (T) element.getAsString();
                }

                if (element.isJsonPrimitive() || type != String.class) {
                    Logger.log("BackendModule", "Can not parse bodyString", bodyString, " into " + type.getSimpleName());
                    // Thrown only to reach the shared error path with its logging and listener
                    // call.
                    throw new IOException();
                }

                return (T) bodyString;
            } catch (IOException | JsonSyntaxException e) {
                error = e;
            }
        } catch (IOException | JsonSyntaxException e) {
            error = e;
        }

        // The error includes the body text when it was read before parsing failed.
        Logger.log("BackendModule", error, new Object[]{"Can not parse the response body to: ", type.getName()});
        BackendModuleUnexpectedResponseError unexpectedError = bodyString == null ? new BackendModuleUnexpectedResponseError(error) : new BackendModuleUnexpectedResponseError(bodyString, error);
        this.listener.onError(this.request, unexpectedError, meta);
        return null;
    }

    private static byte[] readBytes(ResponseBody body) {
        try {
            return body.bytes();
        } catch (IOException e) {
            Logger.log("BackendModule", e, new Object[]{"Can not convert the response body into a byte array"});
            return null;
        }
    }

    /**
     * Catches any exception and returns null, so error construction continues without the body
     * text.
     */
    private static String readString(ResponseBody body) {
        try {
            return body.string();
        } catch (Exception e) {
            Logger.log("BackendModule", e, new Object[]{"Can not convert the response body into a String"});
            return null;
        }
    }

    /**
     * Only a read failure becomes -1 here; an unknown size from contentLength passes through as
     * its own -1.
     */
    private static long lengthOf(RequestBody body) {
        if (body == null) {
            return 0L;
        }

        try {
            return body.contentLength();
        } catch (IOException e) {
            Logger.log("BackendModule", "There was an error while reading response size", e);
            return -1L;
        }
    }

    /**
     * Returns the declared length when known; otherwise measures it by buffering, giving -1 when
     * the source is closed or fails.
     */
    private static long readContentLength(ResponseBody body) {
        if (body == null) {
            return 0L;
        }

        long contentLength = body.contentLength();
        if (contentLength != -1L) {
            return contentLength;
        }

        // Unknown length: buffer the whole body to measure it
        BufferedSource source = body.source();
        try {
            // Reads until the source is exhausted; the buffer then holds the whole body, e.g. 2048
            // bytes for a chunked 2 KB reply.
            source.request(Long.MAX_VALUE);
        } catch (IOException | IllegalStateException e) {
            Logger.log("BackendModule", "Can't read response size! Looks like response source is closed.", e);
            return -1L;
        }

        return source.getBuffer().size();
    }
}
