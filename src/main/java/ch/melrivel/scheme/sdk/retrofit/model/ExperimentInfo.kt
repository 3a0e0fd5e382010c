package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The ExperimentInfo model describing the configuration parameters for one experiment.
 *
 * @property experimentName The name of the experiment.
 * @property groupDescription The description of the experiment group.
 * @property startDate The experiment start date.
 * @property endDate The experiment end date.
 * @property configuration The configuration of the experiment.
 */
@JsonClass(generateAdapter = true)
data class ExperimentInfo (
    @Json(name = "experimentName") val experimentName: String,
    @Json(name = "groupDescription") val groupDescription: String,
    @Json(name = "startDate") val startDate: OffsetDateTime,
    @Json(name = "endDate") val endDate: OffsetDateTime,
    @Json(name = "configuration") val configuration: String,
)
