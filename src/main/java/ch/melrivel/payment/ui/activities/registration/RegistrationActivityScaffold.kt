/*
 * Wraps the registration navigation host in the shared content container and passes the activity
 * through unchanged.
 */
package ch.melrivel.payment.ui.activities.registration

import androidx.compose.runtime.Composable
import shared.ContentContainer

// hand over ContentView, which has provideWindowInsets
@Composable
fun RegistrationActivityScaffold(activity: RegistrationActivity) {
    ContentContainer {
        RegistrationActivityNavHost(activity)
    }
}
