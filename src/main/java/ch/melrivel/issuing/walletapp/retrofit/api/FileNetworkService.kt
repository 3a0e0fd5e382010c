/*
 * Declares Retrofit endpoints that upload a document as multipart and fetch a file's raw bytes by
 * UUID. Callers must check each Response status themselves.
 */
package ch.melrivel.issuing.walletapp.retrofit.api

import ch.melrivel.issuing.walletapp.retrofit.model.AssetTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.DocTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.FileResolutionTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.FileUploadResponseInfo
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface FileNetworkService {
  /**
   * Only the file travels as a multipart part. The type, name and content type go in the query
   * string.
   */
  @POST("smartphone/file/v5/documents/content")
  @Multipart
  suspend fun uploadDocument(
    @Query("docType") type: DocTypeInfo,
    @Part file: MultipartBody.Part,
    @Query("name") name: String,
    @Query("contentType") contentType: String,
  ): Response<FileUploadResponseInfo>

  @GET("smartphone/file/v5/files/{uuid}/content")
  suspend fun findFileContentIssuer(
    @Path("uuid") uuid: UUID,
    @Query("format") assetType: AssetTypeInfo,
    @Query("resolution") fileResolutionType: FileResolutionTypeInfo?,
  ): Response<ResponseBody>
}
