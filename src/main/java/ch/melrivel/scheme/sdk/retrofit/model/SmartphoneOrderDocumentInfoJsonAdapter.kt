/*
 * Converts SmartphoneOrderDocumentInfo objects to and from JSON objects with seven keys. One
 * string adapter is reused for docName and data, and one OffsetDateTime adapter for both
 * timestamps. fromJson collects values into local variables and throws on a null or missing
 * required field. It also records in a mask which of the defaulted fields id, ctlCreTs and
 * ctlModTs appeared. If all three appeared it calls the constructor directly; otherwise it passes
 * the mask to a constructor found by reflection and cached in a shared volatile field, so absent
 * fields take their defaults. toJson writes all seven keys in declaration order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime
import java.lang.reflect.Constructor

/**
 * Generated JSON Adapter for SmartphoneOrderDocumentInfo.
 */
class SmartphoneOrderDocumentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartphoneOrderDocumentInfo>() {
    
    @Volatile
    private var constructorRef: Constructor<SmartphoneOrderDocumentInfo>? = null
    
    /**
     * selectName returns an index into this list. Indexes 0 to 6 therefore line up with the when
     * branches and with the constructor parameter positions that the mask bits refer to.
     */
    private val options = JsonReader.Options.of("docName", "docType", "contentType", "data", "id", "ctlCreTs", "ctlModTs")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "docName")
    
    private val docTypeAdapter: JsonAdapter<OrderDocTypeInfo> = moshi.adapter(OrderDocTypeInfo::class.java, emptySet(), "docType")
    
    private val docContentTypeAdapter: JsonAdapter<DocContentTypeInfo> = moshi.adapter(DocContentTypeInfo::class.java, emptySet(), "contentType")
    
    /**
     * javaObjectType requests the boxed Long, so a JSON null reads as null instead of failing the
     * way a primitive would.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "ctlCreTs")
    
    override fun fromJson(reader: JsonReader): SmartphoneOrderDocumentInfo {
        var constructor = constructorRef
        // Bits 4, 5 and 6 (values 16, 32 and 64) stand for id, ctlCreTs and ctlModTs, the
        // parameters at those positions. Each bit starts set, meaning the field is absent.
        var mask = -1
        
        var docName: String? = null
        var docType: OrderDocTypeInfo? = null
        var contentType: DocContentTypeInfo? = null
        var data: String? = null
        var id: Long? = null
        var ctlCreTs: OffsetDateTime? = null
        var ctlModTs: OffsetDateTime? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    docName = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("docName", "docName", reader)
                }
                1 -> {
                    docType = docTypeAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("docType", "docType", reader)
                }
                2 -> {
                    contentType = docContentTypeAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("contentType", "contentType", reader)
                }
                3 -> {
                    data = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("data_", "data", reader)
                }
                4 -> {
                    id = longAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null is stored instead
                    // of the default.
                    mask = mask and 16.inv()
                }
                5 -> {
                    ctlCreTs = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    ctlModTs = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -1 with 16, 32 and 64 cleared is -113, which is reached only when all three optional
        // keys were read. For example, if only id is present the mask is -17. That takes the
        // reflective path, with bits 32 and 64 still set so both timestamps get their defaults.
        return if (mask == -113) {
            SmartphoneOrderDocumentInfo(
                docName ?: throw com.squareup.moshi.internal.Util.missingProperty("docName", "docName", reader),
                docType ?: throw com.squareup.moshi.internal.Util.missingProperty("docType", "docType", reader),
                contentType ?: throw com.squareup.moshi.internal.Util.missingProperty("contentType", "contentType", reader),
                data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
                id,
                ctlCreTs,
                ctlModTs
            )
        } else {
            // The parameter list mirrors the data class constructor, followed by an int mask and
            // the marker type. Any change to the class's fields must be made here and in options
            // as well.
            @Suppress("UNCHECKED_CAST")
            constructor = constructor ?: SmartphoneOrderDocumentInfo::class.java.getDeclaredConstructor(
                String::class.java,
                OrderDocTypeInfo::class.java,
                DocContentTypeInfo::class.java,
                String::class.java,
                Long::class.javaObjectType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // The trailing null fills the marker parameter. The required fields are checked before
            // the instance is created, so a missing docName throws without building anything.
            constructor.newInstance(
                docName ?: throw com.squareup.moshi.internal.Util.missingProperty("docName", "docName", reader),
                docType ?: throw com.squareup.moshi.internal.Util.missingProperty("docType", "docType", reader),
                contentType ?: throw com.squareup.moshi.internal.Util.missingProperty("contentType", "contentType", reader),
                data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
                id,
                ctlCreTs,
                ctlModTs,
                mask,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: SmartphoneOrderDocumentInfo?) {
        if (value == null) {
            // Writing a null value needs a null-safe wrapper around this adapter; the bare adapter
            // refuses it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("docName")
        stringAdapter.toJson(writer, value.docName)
        writer.name("docType")
        docTypeAdapter.toJson(writer, value.docType)
        writer.name("contentType")
        docContentTypeAdapter.toJson(writer, value.contentType)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("ctlCreTs")
        offsetDateTimeAdapter.toJson(writer, value.ctlCreTs)
        writer.name("ctlModTs")
        offsetDateTimeAdapter.toJson(writer, value.ctlModTs)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartphoneOrderDocumentInfo)"
    }
}
