/*
 * Retrofit interface for generic HTTP calls: two upload variants, plus POST, GET, PUT and DELETE.
 * Each call supplies its own target URL through @Url, resolved against the Retrofit base URL, and
 * its own headers through @HeaderMap. Every method returns a Call of raw ResponseBody, so no
 * response converter applies and callers read and parse the body themselves. Nothing is sent until
 * the Call is executed or enqueued.
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.interfaces;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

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
     * which serialises the whole MultipartBody as the body.
     */
    @Multipart
    @POST
    Call<ResponseBody> upload(@Url String endpointUrl,
                                 @Part MultipartBody.Part uploadPart,
                                 @HeaderMap Map<String, String> defaultHeaders);

    /**
     * MultipartBody is already an OkHttp RequestBody, so it goes out as the body as it is, with no
     * converter.
     */
    @POST
    Call<ResponseBody> upload(@Url String endpointUrl,
                                 @Body MultipartBody uploadRequest,
                                 @HeaderMap Map<String, String> defaultHeaders);

    /**
     * A JsonElement body needs a Gson-capable converter on the Retrofit instance; GET and DELETE
     * send no body.
     */
    @POST
    Call<ResponseBody> post(@Url String endpointUrl,
                               @Body JsonElement serviceCallParam,
                               @HeaderMap Map<String, String> defaultHeaders);

    @GET
    Call<ResponseBody> get(@Url String endpointUrl,
                              @HeaderMap Map<String, String> defaultHeaders);

    @PUT
    Call<ResponseBody> put(@Url String endpointUrl,
                               @Body JsonElement serviceCallParam,
                               @HeaderMap Map<String, String> defaultHeaders);


    @DELETE
    Call<ResponseBody> delete(@Url String endpointUrl,
                               @HeaderMap Map<String, String> defaultHeaders);
}
