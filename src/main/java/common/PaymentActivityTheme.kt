package common

import androidx.compose.runtime.Composable
import o.AppTheme

/**
 * The payment screen's theme: the app theme.
 */
@Composable
fun PaymentActivityTheme(content: @Composable () -> Unit) {
    AppTheme(content)
}
