/*
 * Mutable description of one backend call: path, HTTP method, an optional body DTO, headers and a
 * timeout. The constructor fills these, while the caching flags, the authorization flag and the
 * tag are public fields that callers set afterwards. toString renders every field on one line.
 */
package o;

import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public final class BackendRequest<S> {
    public boolean isAssetLoadingRequestWithCaching;
    public boolean isNonAssetLoadingRequestWithCaching;
    public Serializable tag;
    /**
     * A TreeMap keeps header names in case-sensitive natural String order. It is replaced
     * wholesale when the constructor receives a non-null map.
     */
    public Map<String, String> httpHeaders = new TreeMap<>();
    public int optionalTimeout = 10;
    /**
     * Requests carry authorization unless a caller sets this to false.
     */
    public boolean requestWithAuthorization = true;
    public String path;
    public HttpRequestType httpRequestType;
    public S requestDto;

    public BackendRequest(String path, HttpRequestType httpRequestType, S requestDto,
            Map<String, String> httpHeaders, int optionalTimeout) {
        this.path = path;
        this.httpRequestType = httpRequestType;
        this.requestDto = requestDto;
        // A null header map keeps the empty TreeMap, so httpHeaders is non-null right after
        // construction.
        if (httpHeaders != null) {
            this.httpHeaders = httpHeaders;
        }
        this.optionalTimeout = optionalTimeout;
    }

    @Override
    public final String toString() {
        return "BackendRequest{path='" + this.path + '\'' + ", httpRequestType=" + this.httpRequestType + ", requestDto=" + this.requestDto + ", httpHeaders=" + this.httpHeaders + ", optionalTimeout=" + this.optionalTimeout + ", isAssetLoadingRequestWithCaching=" + this.isAssetLoadingRequestWithCaching + ", isNonAssetLoadingRequestWithCaching=" + this.isNonAssetLoadingRequestWithCaching + ", requestWithAuthorization=" + this.requestWithAuthorization + ", tag=" + this.tag + '}';
    }
}
