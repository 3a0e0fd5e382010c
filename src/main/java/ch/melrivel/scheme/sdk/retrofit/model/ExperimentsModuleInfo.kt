package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ExperimentsModuleInfo wraps the list of experiments.
 *
 * @property experiments Every element describes one experiment through [ExperimentInfo].
 */
@JsonClass(generateAdapter = true)
data class ExperimentsModuleInfo(
    @Json(name = "Experiments") val experiments: List<ExperimentInfo>? = null,
)
