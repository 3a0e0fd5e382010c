/*
 * Shows the second tutorial page: the public entry point forwards to Content, which fills the
 * screen, loads a Lottie asset and hands texts, animation and the prepaid flag to TutorialScreen.
 * The description body is a clickable annotated text whose FAQ phrase carries a URL annotation,
 * and a tap on that span sends the URL to onLinkClick.
 */
package o

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import ch.bcv.melrivel.R

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import o.VisibilityListener as TutorialUiState

@Composable
fun TutorialDescriptionScreen(
    uiState: TutorialUiState,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onLinkClick: (String) -> Unit
) = Content(
    uiState = uiState,
    onContinueClick = onContinueClick,
    onBackClick = onBackClick,
    onLinkClick = onLinkClick
)

/**
 * Fills the screen and hands the second tutorial page's texts, animation and prepaid flag to the
 * shared layout.
 */
@Composable
fun Content(
    uiState: TutorialUiState,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onLinkClick: (String) -> Unit
) = Surface(
    modifier = Modifier.fillMaxSize()
) {
    // The composition loads asynchronously and stays null until ready, so TutorialScreen first
    // receives null.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("lottie_obnevan_tutorial_screen_2.json")
    )
    // TextComposable gets a Modifier argument and passes it on to DescriptionText together with
    // the link callback.
    TutorialScreen(
        onContinueClick = onContinueClick,
        continueText = stringResource(R.string.pkapp_obneVanTutorialSecondPage_button_createObneVan),
        onBackClick = onBackClick,
        topAppBarTitle = stringResource(R.string.pkapp_obneVanTutorialSecondPage_header_obneVan),
        title = stringResource(R.string.pkapp_obneVanTutorialSecondPage_title_info),
        TextComposable = { DescriptionText(modifier = it, onLinkClick = onLinkClick) },
        lottieComposition = composition,
        isPrepaidEnabled = uiState.isPrepaidEnabled
    )
}

@Composable
fun DescriptionText(
    modifier: Modifier,
    onLinkClick: (String) -> Unit
) {
    val faq = stringResource(R.string.pkapp_obneVanTutorialSecondPage_button_faq)
    val annotatedText = buildAnnotatedString {
        val text = stringResource(R.string.pkapp_obneVanTutorialSecondPage_text_info, faq)
        append(text)
        // indexOf finds only the first occurrence of the FAQ label in the formatted text; if the
        // label is absent it returns -1, and end follows from that, e.g. a 3-character label gives
        // start -1 and end 2.
        val start = text.indexOf(faq)
        val end = start + faq.length
        val url = stringResource(R.string.pkapp_obneVanTutorialSecondPage_link_faq)
        // The tag "URL" must match the tag queried in onClick, which reads annotations covering
        // exactly the tapped offset.
        addStringAnnotation("URL", url, start, end)
        addStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.linkColor,
                fontWeight = FontWeight.SemiBold
            ),
            start = start,
            end = end
        )
    }
    // Passes the URL of a tapped link span on to onLinkClick
    val onClick: (Int) -> Unit =
        remember(annotatedText, onLinkClick) {
            { offset: Int ->
                annotatedText.getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let { onLinkClick(it.item) }
            }
        }
    // ClickableText reports the character offset of each tap; taps outside the annotated range
    // find no annotation and are ignored.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        onClick = onClick
    )
}
