/*
 * Replays a PersonalDetailsBlock call by building PersonalDetailsContent and invoking it at once.
 * The flag and callback are swapped to match the content's parameter order, and changed is not
 * forwarded.
 */
package obnevan

import androidx.compose.runtime.Composable
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo as ObneVanData

// Re-runs PersonalDetailsBlock when its scope recomposes.
class PersonalDetailsBlockRestart(
    private val obneVan: ObneVanData,
    private val onChangeDateOfBirthClick: () -> Unit,
    private val isPrepaidEnabledFeatureFlag: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PersonalDetailsContent(
            obneVan,
            isPrepaidEnabledFeatureFlag,
            onChangeDateOfBirthClick
        )()
    }
}
