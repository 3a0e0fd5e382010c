/*
 * Declares Retrofit suspend calls to the file service: one uploads logs and one downloads a stored
 * file's content.
 */
package ch.melrivel.scheme.sdk.retrofit.api

import ch.melrivel.scheme.sdk.retrofit.model.AssetTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.FileResolutionTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.FileUploadResponseInfo

import java.util.UUID

import okhttp3.ResponseBody
import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FileNetworkService {
    /**
     * Multipart lets the caller build the log part, including its form name and media type.
     */
    @Multipart
    @POST("smartphone/file/v5/documents/log")
    suspend fun uploadLogs(@Part logPart: MultipartBody.Part): Response<FileUploadResponseInfo?>

    /**
     * The UUID fills the path segment, while format and resolution choose the variant. The raw
     * ResponseBody is returned unparsed for the caller to read.
     */
    @GET("smartphone/file/v5/files/{uuid}/content")
    suspend fun findFileContentScheme(
        @Path("uuid") uuid: UUID,
        @Query("format") format: AssetTypeInfo,
        @Query("resolution") resolution: FileResolutionTypeInfo,
    ): Response<ResponseBody?>
}
