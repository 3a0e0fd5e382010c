/*
 * Builds the POST request that creates a bug report and turns the server's JSON reply into a typed
 * response. The body is multipart form data: text fields come from the constructor, the
 * application info provider and SystemInfo, and binary parts carry the console log, screenshot and
 * app icon. The header and the body read the same per-instance boundary, so one instance always
 * produces a matching pair. After the call, transform reads "bugReport" and "url" from the reply
 * and builds a CreateBugReportHTTPResponse.
 */
package com.selletro.feedback.networking.requests

import android.content.pm.PackageManager

import com.selletro.selletro_core.networking.builders.MultipartRequestBodyBuilder
import com.selletro.selletro_core.networking.builders.MultipartRequestBodyBuilder.DataPart
import com.selletro.selletro_core.networking.builders.MultipartRequestBodyBuilder.StringPart
import com.selletro.selletro_core.networking.requests.HTTPHeader
import com.selletro.selletro_core.networking.requests.HTTPHeaderKey
import com.selletro.selletro_core.networking.requests.HTTPMethod
import com.selletro.selletro_core.networking.requests.HTTPRequest
import com.selletro.selletro_core.networking.requests.HTTPResponse
import com.selletro.selletro_core.utils.ApplicationInfoProvider
import com.selletro.selletro_core.utils.SystemInfo
import com.selletro.feedback.networking.requests.CreateBugReportHTTPResponse.BugReportSummary

import java.io.IOException
import java.net.URL
import java.util.UUID

import org.json.JSONObject

internal data class CreateBugReportHTTPRequest(
    val infoProvider: ApplicationInfoProvider,
    val applicationToken: String,
    val title: String?,
    val reporterEmail: String?,
    val currentView: String?,
    val applicationEnvironment: String?,
    val applicationEnvironmentVersion: String?,
    val screenshot: ByteArray?,
    val consoleLog: ByteArray?,
) : HTTPRequest {

    override val urlPath: String = "v1/bugReports"
    override val httpMethod: HTTPMethod = HTTPMethod.POST
    /**
     * This is a getter, so it runs on each access and reads boundary after it has been set; all
     * calls use the same UUID.
     */
    override val additionalHeaders: Array<HTTPHeader>
        get() {
            return arrayOf(
                HTTPHeader.CUSTOM(HTTPHeaderKey.CONTENTTYPE, "multipart/form-data; boundary=$boundary")
            )
        }

    /**
     * The boundary is not a constructor parameter, so it is left out of equals and hashCode, and
     * copy() makes a new boundary.
     */
    private val boundary = UUID.randomUUID()

    /**
     * The body is built again on each access, and SystemInfo values are read at that moment.
     */
    override val httpBody: ByteArray
        @Throws(PackageManager.NameNotFoundException::class, IOException::class)
        get() {
            val stringParts = listOf(
                StringPart("appBundleId", infoProvider.packageName),
                StringPart("appBundleName", infoProvider.packageName),
                StringPart("applicationToken", applicationToken),
                StringPart("appVersion", infoProvider.appVersion),
                StringPart("appShortVersion", infoProvider.appShortVersion),
                StringPart("applicationEnvironment", applicationEnvironment),
                StringPart("applicationEnvironmentVersion", applicationEnvironmentVersion),
                StringPart("currentView", currentView),
                StringPart("deviceModel", SystemInfo.getDeviceModel()),
                StringPart("deviceUuid", infoProvider.deviceUuid),
                StringPart("locale", SystemInfo.getLocale()),
                StringPart("reporterEmail", reporterEmail),
                StringPart("screenDensity", SystemInfo.getScreenDensity()),
                StringPart("screenSize", SystemInfo.getScreenSize()),
                StringPart("systemName", SystemInfo.getSystemName()),
                StringPart("systemVersion", SystemInfo.getSystemVersion()),
                StringPart("title", title),
            )
            val dataParts = listOf(
                DataPart("consoleLog", consoleLog),
                DataPart("screenshot", screenshot),
                DataPart("appIcon", infoProvider.appIcon),
            )
            // The boundary string must be identical to the one in the Content-Type header, or the
            // server cannot split the parts.
            val builder = MultipartRequestBodyBuilder(stringParts, dataParts, boundary.toString())
            // A null result from build() throws a NullPointerException here instead of sending an
            // empty body.
            return builder.build()!!
        }

    /**
     * Missing keys, a non-integer serialNumber or a malformed url throw, so no partial response is
     * returned.
     */
    override fun transform(json: String): HTTPResponse {
        val jsonObject = JSONObject(json)
        val bugReportAsAny = jsonObject["bugReport"]
        // A "bugReport" value that is present but not an object, for example a string, fails here
        // with a generic Exception.
        val bugReportJson = bugReportAsAny as? JSONObject ?: throw Exception("Invalid response structure")
        // If title or reporterEmail is missing, that field becomes null; serialNumber is required.
        val summary = BugReportSummary(
            title = bugReportJson.optString("title", null),
            reporterEmail = bugReportJson.optString("reporterEmail", null),
            serialNumber = bugReportJson.getInt("serialNumber")
        )
        return CreateBugReportHTTPResponse(
            url = URL(jsonObject.getString("url")),
            summary = summary
        )
    }
}
