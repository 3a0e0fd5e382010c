package ch.melrivel.walletapp.lib.modules.backendcommunication.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a backend response carried besides its body: the headers (names in lower case, as OkHttp
 * gives them, each with all its values), the HTTP status code and the tag of the request.
 */
public class ResponseMetaDTO {

    private final Map<String, List<String>> headers = new HashMap<>();
    private int httpResponseCode;
    private Serializable requestTag;

    public void addHeaders(Map<String, List<String>> headers) {
        this.headers.putAll(headers);
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public Serializable getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(Serializable requestTag) {
        this.requestTag = requestTag;
    }
}
