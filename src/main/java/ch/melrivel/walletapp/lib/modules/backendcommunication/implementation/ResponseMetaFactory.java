/*
 * Builds a ResponseMetaDTO from a Retrofit response: when headers are present, copies them as a
 * name-to-values multimap, and records the HTTP status code; the single INSTANCE keeps no state.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.implementation;

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import okhttp3.Headers;

import retrofit2.Response;

/**
 * Factory which creates the response-meta DTO.
 */
public enum ResponseMetaFactory {
    INSTANCE;

    public final ResponseMetaDTO createResponseMeta(Response response) {
        ResponseMetaDTO responseMeta = new ResponseMetaDTO();

        Headers responseHeaders = response.headers();
        if (responseHeaders != null) {
            responseMeta.addHeaders(responseHeaders.toMultimap());
        }

        responseMeta.setHttpResponseCode(response.code());
        return responseMeta;
    }
}
