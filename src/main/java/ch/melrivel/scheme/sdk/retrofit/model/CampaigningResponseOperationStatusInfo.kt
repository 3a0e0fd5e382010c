/*
 * Lists three operation statuses, matched to JSON strings by their @Json names; toString returns
 * that same string, so printing shows the wire form.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

@Suppress("unused", "EnumEntryName")
public enum class CampaigningResponseOperationStatusInfo(val value: kotlin.String) {
    @Json(name = "SUCCESS") SUCCESS("SUCCESS"),
    @Json(name = "WARNING") WARNING("WARNING"),
    @Json(name = "ERROR") ERROR("ERROR");

    override fun toString(): String = value

    companion object
}
