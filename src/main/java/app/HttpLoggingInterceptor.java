/*
 * Request/response interceptor that writes a readable dump of each HTTP exchange to the "NETWORK"
 * log and then returns the request and response unchanged. intercept first runs logRequest, which
 * logs the masked URL and builds the request dump, then proceed, which forwards the call, times it
 * and dumps the response. Location query parameters and credential or cookie headers are replaced
 * by "XXXXX" in every line it writes. Bodies are logged only when they look like text; JSON is
 * pretty-printed by the shared Gson instance. Each dump is cut to 5000 characters before logging.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;

public final class HttpLoggingInterceptor implements RequestInterceptor {
    /**
     * Query parameter names whose values maskedUrl replaces with "XXXXX".
     */
    private static final String[] SENSITIVE_FIELDS = {"longitude", "latitude"};
    /**
     * Header names, matched ignoring case, whose values headerValueForLog hides in both request
     * and response dumps.
     */
    private static final String[] SENSITIVE_HEADERS = {"Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie"};
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Pretty-printing Gson used by logBodyText to re-indent JSON bodies. It is shared by every
     * call on this instance.
     */
    private Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private JsonParser jsonParser = new JsonParser();

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
        // logRequest must run before proceed, so the request is logged even when the call then
        // fails.
        return proceed(chain, logRequest(chain));
    }

    /**
     * Returns null for a null URL. Otherwise it returns the URL text, rebuilt with location values
     * masked if it has any query parameters.
     */
    private static String maskedUrl(RequestUrl url) {
        String str = null;
        if (url != null) {
            List<String> queryNamesAndValues = url.queryNamesAndValues;
            // namesAndValues holds names and values in turn, so half its size is the parameter
            // count. For "?a=1&latitude=47" the list holds 4 entries, which is 2 parameters. With
            // no parameters the URL is returned as is.
            if ((queryNamesAndValues != null ? queryNamesAndValues.size() / 2 : 0) == 0) {
                str = url.toString();
            } else {
                // Rebuild the URL with location query parameters masked
                RequestUrl.Builder builder = new RequestUrl.Builder().scheme(url.scheme).host(url.host);
                String encodedPath = url.encodedPath();
                Intrinsics.checkNotNull(encodedPath, "");
                // Rebuilding needs an absolute path. A path without a leading "/" throws instead
                // of producing a wrong URL.
                if (!StringChecks.startsWith(encodedPath, "/", false)) {
                    throw new IllegalArgumentException(("unexpected encodedPath: " + encodedPath).toString());
                }
                builder.resolvePath(encodedPath, 0, encodedPath.length());
                RequestUrl.Builder portBuilder = builder.port(url.port());
                String encodedQuery = url.encodedQuery();
                if (encodedQuery != null) {
                    // The rebuilt URL starts from a canonicalized copy of the whole original
                    // query. The masking loop below then edits that copy.
                    str = RequestUrl.Companion.canonicalize(RequestUrl.COMPANION, encodedQuery, 0, 0, "", true, false, false, true, null, 179);
                }
                portBuilder.encodedQuery = str;
                // For each sensitive name present, every encoded value of that name is removed and
                // one "XXXXX" value is added. For example, "?latitude=47.3&x=1" is logged with
                // latitude=XXXXX in place of the coordinate.
                for (String field : SENSITIVE_FIELDS) {
                    if (url.queryParameterNames().contains(field)) {
                        Intrinsics.checkNotNull(field, "");
                        Intrinsics.checkNotNull(field, "");
                        if (portBuilder.encodedQueryNamesAndValues != null) {
                            portBuilder.removeAllEncodedQueryParameters(RequestUrl.Companion.canonicalize(RequestUrl.COMPANION, field, 0, 0, " \"'<>#&=", true, false, true, false, null, 211));
                        }
                        portBuilder.addQueryParameter(field, "XXXXX");
                    }
                }
                str = portBuilder.build().toString();
            }
        }
        return str;
    }

    /**
     * Builds the request half of the dump and returns the same request object unchanged, so
     * proceed sends what the caller built.
     */
    private HttpRequest logRequest(RequestInterceptor.Chain chain) throws IOException {
        HttpRequest request = chain.request();
        String str = maskedUrl(request.url);
        if (str != null) {
            // The masked URL is also logged on its own at info level, so it still shows when debug
            // output is off.
            AppLog.info("NETWORK", "Calling url: " + str);
        }
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        HttpRequestBody requestBody = request.body;
        HttpConnection connection = chain.connection();
        // Falls back to HTTP/1.1 when the chain has no connection yet, so the first line always
        // names a protocol.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        sb.append("--> ");
        sb.append(request.method);
        sb.append(' ');
        // This line prints the masked string built above.
        sb.append(str);
        sb.append(' ');
        sb.append(protocol);
        if (requestBody != null) {
            sb.append(" (");
            sb.append(requestBody.contentLength());
            sb.append("-byte body)");
        }
        sb.append('\n');
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                sb.append("Content-Type: ");
                sb.append(requestBody.contentType());
                sb.append('\n');
            }
            // A content length of -1 means the length is unknown, so no Content-Length line is
            // written.
            if (requestBody.contentLength() != -1) {
                sb.append("Content-Length: ");
                sb.append(requestBody.contentLength());
                sb.append('\n');
            }
        }
        // logHeaders skips Content-Type and Content-Length, because they were already printed from
        // the body above.
        logHeaders(sb, request);
        if (requestBody == null) {
            sb.append("--> END ");
            sb.append(request.method);
            sb.append('\n');
        } else if (bodyEncoded(request.headers)) {
            sb.append("--> END ");
            sb.append(request.method);
            sb.append(" (encoded body omitted)");
            sb.append('\n');
        } else {
            DataBuffer buffer = new DataBuffer();
            // The body is written into a local buffer so it can be inspected. The charset defaults
            // to UTF-8 unless the content type names another one.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            ContentType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            sb.append('\n');
            // isProbablyUtf8 only reads a copied prefix. It must run before logBodyText, which
            // reads the whole buffer.
            if (isProbablyUtf8(buffer)) {
                logBodyText(sb, buffer, charset);
                sb.append("--> END ");
                sb.append(request.method);
                sb.append(" (");
                sb.append(requestBody.contentLength());
                sb.append("-byte body");
                sb.append(')');
                sb.append('\n');
            } else {
                sb.append("--> END ");
                sb.append(request.method);
                sb.append(" (binary ");
                sb.append(requestBody.contentLength());
                sb.append("-byte body omitted)");
                sb.append('\n');
            }
        }
        // Request dumps always go to debug level.
        logLine(sb, false);
        return request;
    }

    private static void logHeaders(StringBuilder sb, HttpRequest request) {
        HeaderList headers = request.headers;
        int length = headers.namesAndValues.length / 2;
        for (int i = 0; i < length; i++) {
            String str = headers.namesAndValues[i * 2];
            if (!"Content-Type".equalsIgnoreCase(str) && !"Content-Length".equalsIgnoreCase(str)) {
                sb.append(str);
                sb.append(": ");
                sb.append(headerValueForLog(str, headers.namesAndValues[i * 2 + 1]));
                sb.append('\n');
            }
        }
    }

    /**
     * Matches ignore case, so "authorization" is masked as well.
     */
    private static String headerValueForLog(String name, String value) {
        for (String header : SENSITIVE_HEADERS) {
            if (header.equalsIgnoreCase(name)) {
                return "XXXXX";
            }
        }
        return value;
    }

    /**
     * Sends the request down the chain and logs the status, timing, headers and body. It returns
     * the response object that chain.proceed returned.
     */
    private HttpResponse proceed(RequestInterceptor.Chain chain, HttpRequest request) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        long nanoTime = System.nanoTime();
        HttpResponse response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            sb.append("<-- HTTP FAILED: ");
            sb.append(e);
            sb.append('\n');
            logLine(sb, true);
            throw e;
        }
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
        HttpResponseBody responseBody = response.body;
        long contentLength = responseBody != null ? responseBody.contentLength() : -1;
        // A length of 512 gives "512-byte". A length of -1, reported when the length is unknown or
        // there is no body, gives "unknown-length".
        String str = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        sb.append("<-- ");
        sb.append(response.code);
        sb.append(' ');
        sb.append(response.message);
        sb.append(' ');
        sb.append(request.method);
        sb.append(' ');
        // The URL comes from the response's own request and is masked again before logging.
        sb.append(maskedUrl(response.request.url));
        sb.append(" (");
        sb.append(millis);
        sb.append("ms");
        sb.append(", ");
        sb.append(str);
        sb.append(" body");
        sb.append(')');
        sb.append('\n');
        logResponseHeaders(sb, response);
        // logResponseBody both appends the body and decides the log level: true sends the dump to
        // info, false to debug.
        logLine(sb, logResponseBody(sb, response, responseBody, contentLength));
        return response;
    }

    /**
     * Returns true only on the two early exits below, undecodable charset or binary body, and only
     * when the status is 400 or above. Every other path returns false.
     */
    private boolean logResponseBody(StringBuilder sb, HttpResponse response, HttpResponseBody responseBody, long contentLength) throws IOException {
        // Without a promised body, or with a null body, only the END marker is written.
        boolean hasBody = ResponseBodies.promisesBody(response);
        boolean z = false;
        if (hasBody && responseBody != null) {
            if (bodyEncoded(response.headers)) {
                sb.append("<-- END HTTP (encoded body omitted)");
                sb.append('\n');
            } else {
                DataSource source = responseBody.source();
                // Asks the source to buffer the entire body before it is copied for logging.
                source.request(Long.MAX_VALUE);
                DataBuffer buffer = source.getBuffer().copy();
                HeaderList headers = response.headers;
                Intrinsics.checkNotNull("Content-Encoding", "");
                HeaderList.Companion event = HeaderList.COMPANION;
                // Gzip bodies are decompressed into a fresh buffer. bodyEncoded lets gzip through
                // so that it can be shown as text here.
                if ("gzip".equalsIgnoreCase(HeaderList.Companion.get(headers.namesAndValues, "Content-Encoding"))) {
                    try (GzipDataSource gzipSource = new GzipDataSource(buffer)) {
                        buffer = new DataBuffer();
                        buffer.writeAll(gzipSource);
                    }
                }
                Charset charset = UTF8;
                ContentType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        sb.append('\n');
                        sb.append("Couldn't decode the response body; charset is likely malformed.");
                        sb.append('\n');
                        sb.append("<-- END HTTP");
                        sb.append('\n');
                        return response.code >= 400 ? true : z;
                    }
                }
                if (!isProbablyUtf8(buffer)) {
                    sb.append('\n');
                    sb.append("<-- END HTTP (binary ");
                    sb.append(buffer.size);
                    sb.append("-byte body omitted)");
                    sb.append('\n');
                    return response.code >= 400 ? true : z;
                }
                // Only a declared length of exactly 0 skips printing. An unknown length of -1
                // still prints the buffered text.
                if (contentLength != 0L) {
                    sb.append('\n');
                    logBodyText(sb, buffer, charset);
                }
                sb.append("<-- END HTTP (");
                sb.append(buffer.size);
                sb.append("-byte body");
                sb.append(')');
                sb.append('\n');
            }
        } else {
            sb.append("<-- END HTTP");
            sb.append('\n');
        }
        return false;
    }

    /**
     * Reads the whole buffer as text, pretty-prints it if it parses as JSON, and otherwise appends
     * the raw text. The buffer is read out in the process.
     */
    private void logBodyText(StringBuilder sb, DataBuffer buffer, Charset charset) {
        Intrinsics.checkNotNull(charset, "");
        String text = buffer.readString(buffer.size, charset);
        try {
            JsonElement parse = jsonParser.parse(text);
            sb.append(gson.toJson(parse));
            sb.append('\n');
        } catch (JsonParseException e) {
            sb.append(text);
            sb.append('\n');
        }
    }

    /**
     * Treats the data as text when, within the first 64 bytes, none of up to 16 code points is a
     * control character other than whitespace. An empty buffer counts as text.
     */
    private static boolean isProbablyUtf8(DataBuffer buffer) {
        try (DataBuffer prefix = new DataBuffer()) {
            // Copies at most 64 bytes into a separate buffer, so the caller's buffer is left for
            // logBodyText.
            buffer.copyTo(prefix, 0L, buffer.size < 64L ? buffer.size : 64L);
            for (int i = 0; i < 16; i++) {
                if (prefix.size == 0L) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Unlike logHeaders, this keeps Content-Type and Content-Length, but it still masks sensitive
     * values.
     */
    private static void logResponseHeaders(StringBuilder sb, HttpResponse response) {
        HeaderList headers = response.headers;
        int length = headers.namesAndValues.length / 2;
        for (int i = 0; i < length; i++) {
            sb.append(headers.namesAndValues[i * 2]);
            sb.append(": ");
            sb.append(headerValueForLog(headers.namesAndValues[i * 2], headers.namesAndValues[i * 2 + 1]));
            sb.append('\n');
        }
    }

    /**
     * Returns true only for a Content-Encoding other than identity or gzip, compared ignoring
     * case. A missing header counts as not encoded.
     */
    private static boolean bodyEncoded(HeaderList headers) {
        Intrinsics.checkNotNull("Content-Encoding", "");
        HeaderList.Companion event = HeaderList.COMPANION;
        String encoding = HeaderList.Companion.get(headers.namesAndValues, "Content-Encoding");
        if (encoding == null || encoding.equalsIgnoreCase("identity") || encoding.equalsIgnoreCase("gzip")) {
            return false;
        }
        return true;
    }

    private static void logLine(StringBuilder sb, boolean z) {
        // A 7000-character dump keeps its first 5000 characters and gets the truncation marker
        // appended.
        if (sb.length() > 5000) {
            sb.delete(5000, sb.length()).append("... TRUNCATED LOG to 5000 chars");
        }
        String sb2 = sb.toString();
        if (z) {
            AppLog.info("NETWORK", sb2);
        } else {
            AppLog.debug("NETWORK", sb2);
        }
    }
}
