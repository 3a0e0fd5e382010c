/*
 * Groups three composable lambdas.
 */
package o

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PaymentScreenComposables {
    /**
     * The Modifier argument is ignored and nothing is drawn; the next lambda behaves the same.
     */
    val PaymentScreenLambda1: @Composable (Modifier) -> Unit = { it: Modifier -> }
    val PaymentScreenLambda2: @Composable (Modifier) -> Unit = { it: Modifier -> }
    /**
     * Takes no Modifier and renders DefaultPaymentContent.
     */
    val PaymentScreenLambda3: @Composable () -> Unit = { DefaultPaymentContent() }
}
