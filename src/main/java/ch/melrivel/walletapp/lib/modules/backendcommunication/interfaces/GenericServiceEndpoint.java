package ch.melrivel.walletapp.lib.modules.backendcommunication.interfaces;

import com.google.gson.JsonElement;

import java.util.Map;

import shared.ServiceResponse;
import shared.UploadRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface GenericServiceEndpoint {

    /**
     * Multipart variant: the single part is sent as a multipart body, unlike the overload below
     * which serialises the whole UploadRequest as the body.
     */
    @Multipart
    @POST
    Call<ServiceResponse> upload(@Url String endpointUrl,
                                 @Part UploadRequest.UploadPart uploadPart,
                                 @HeaderMap Map<String, String> defaultHeaders);

    @POST
    Call<ServiceResponse> upload(@Url String endpointUrl,
                                 @Body UploadRequest uploadRequest,
                                 @HeaderMap Map<String, String> defaultHeaders);

    @POST
    Call<ServiceResponse> post(@Url String endpointUrl,
                               @Body JsonElement serviceCallParam,
                               @HeaderMap Map<String, String> defaultHeaders);

    /**
     * GET and DELETE carry no body; any parameters must already be encoded in endpointUrl.
     */
    @GET
    Call<ServiceResponse> get(@Url String endpointUrl,
                              @HeaderMap Map<String, String> defaultHeaders);

    @PUT
    Call<ServiceResponse> put(@Url String endpointUrl,
                               @Body JsonElement serviceCallParam,
                               @HeaderMap Map<String, String> defaultHeaders);


    @DELETE
    Call<ServiceResponse> delete(@Url String endpointUrl,
                               @HeaderMap Map<String, String> defaultHeaders);
}
