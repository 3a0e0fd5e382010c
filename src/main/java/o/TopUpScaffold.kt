package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The top-up screens' frame: a top bar with the title and a back arrow above the content. */
@Composable
fun TopUpScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { BackIconContent(onBack) },
            backgroundColor = MaterialTheme.colors.background,
        )
    }) { padding ->
        Column(Modifier.padding(padding)) { content() }
    }
}

/** The QR-bill state: the request text and its button. */
@Composable
fun QrBillContent(onRequestQrBillViaEmailClicked: () -> Unit) {
    Column {
        RequestQRBillInfoText()
        RequestQRBillButton(onRequestQrBillViaEmailClicked)
    }
}

/** A full-width button with the given content. */
@Composable
fun ActionButton(modifier: Modifier, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), content = content)
}

/** The tint of clickable icons. */
val Colors.iconTint: Color
    @Composable get() = colorResource(ch.melrivel.payment.R.color.brandPalette_brandInteractive)
