/*
 * Wraps the content of ObneVanActivity in ProvideWindowInsets so the nested composables can read
 * window insets.
 */
package ch.melrivel.payment.ui.activities.obnevan

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

@Composable
internal fun ObneVanActivityContent(activity: ObneVanActivity) {
    ProvideWindowInsets {
        ObneVanActivityNestedContent(activity = activity)
    }
}
