package ch.melrivel.payment.ui.activities.registration

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

// render UI here
// Jetpacks compose ContentView
// additionally provide insets
@Composable
fun RegistrationActivityContent(activity: RegistrationActivity) {
    // Insets are provided at the top so every composable below, including the nav host, can read
    // window insets.
    ProvideWindowInsets {
        RegistrationActivityScaffold(activity)
    }
}
