/*
 * Holds one order document: name, type, content type and data string. id and the two timestamps
 * may be absent and default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * generateAdapter has Moshi's codegen produce SmartphoneOrderDocumentInfoJsonAdapter for this
 * class.
 */
@JsonClass(generateAdapter = true)
data class SmartphoneOrderDocumentInfo(
    @Json(name = "docName")
    val docName: String,
    
    @Json(name = "docType")
    val docType: OrderDocTypeInfo,
    
    @Json(name = "contentType")
    val contentType: DocContentTypeInfo,
    
    @Json(name = "data")
    val data: String,
    
    @Json(name = "id")
    val id: Long? = null,
    
    @Json(name = "ctlCreTs")
    val ctlCreTs: OffsetDateTime? = null,
    
    @Json(name = "ctlModTs")
    val ctlModTs: OffsetDateTime? = null
)
