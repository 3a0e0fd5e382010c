/*
 * Renders the pay-later summary step of a payment flow from a PayLaterSummaryUiState, choosing
 * between a summary page, a hand-off to the caller and an error view. PayLaterSummary dispatches
 * on the state's type and sends the Info case to PayLaterSummaryInfo. That page always draws the
 * header, then, by the registered and loading flags, either fires a one-time callback, shows a
 * spinner or lays out the scrollable summary with the message, the merchant card and the action
 * buttons. All navigation and retries leave through the lambdas passed in, so the caller decides
 * what happens next, and the error view's retry reuses the complete-purchase callback.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ch.bcv.melrivel.R
import ch.melrivel.payment.R as PaymentR
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * Picks what to draw from the state's runtime type; any state not matched by the branches below
 * draws nothing here.
 */
@Composable
fun PayLaterSummary(
    uiState: PayLaterSummaryUiState,
    merchantDetailsUiState: MerchantDetailsUiState,
    assetImageLoader: AssetImageLoader? = null,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onCompletePurchaseClicked: () -> Unit,
    onPayLaterUnavailable: () -> Unit,
    onUserRegistered: () -> Unit
) {
    when (uiState) {
        is PayLaterSummaryUiState.Info -> {
            // The Info page needs an image loader for the merchant logo, so when assetImageLoader
            // is null, which is its default, this branch draws nothing at all.
            assetImageLoader?.also {
                PayLaterSummaryInfo(
                    result = uiState,
                    merchantDetailsUiState = merchantDetailsUiState,
                    assetImageLoader = it,
                    onCancelClick = onCancelClick,
                    onBackClick = onBackClick,
                    onCompletePurchaseClicked = onCompletePurchaseClicked,
                    onUserRegistered = onUserRegistered
                )
            }
        }
        is PayLaterSummaryUiState.Unavailable -> {
            // This branch draws nothing itself. Leaving the screen is up to the caller through
            // this callback, which is called once when the branch enters composition.
            LaunchedEffect(Unit) {
                onPayLaterUnavailable()
            }
        }
        is PayLaterSummaryUiState.Error -> {
            // Retrying from the error view runs the same callback as the complete-purchase button,
            // so a retry repeats the purchase attempt; no errorResponseInfo is passed, so only the
            // throwable reaches the error content.
            PayLaterSummaryErrorScreen(
                error = uiState.throwable,
                onRefresh = { onCompletePurchaseClicked() }
            )
        }
        else -> Unit
    }
}

/**
 * Draws the header in every case, then shows one of three bodies chosen by the flags on result.
 */
@Composable
fun PayLaterSummaryInfo(
    result: PayLaterSummaryUiState.Info,
    merchantDetailsUiState: MerchantDetailsUiState,
    assetImageLoader: AssetImageLoader,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    onCompletePurchaseClicked: () -> Unit,
    onUserRegistered: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PayLaterSummaryHeader(
            modifier = Modifier.wrapContentHeight(),
            title = stringResource(R.string.pkapp_paymentPayLaterSummary_header_payLater),
            cancelText = stringResource(R.string.pkapp_payment_button_cancel),
            onCancelClick = onCancelClick
        )
        // Order matters: isRegistered is checked first, so a registered result never shows the
        // spinner or the summary, even when isLoading is also true.
        when {
            result.isRegistered -> {
                // Keyed on Unit, the callback fires once when this branch enters composition and
                // again only if the branch leaves and later comes back; recompositions in between
                // do not repeat it.
                LaunchedEffect(Unit) {
                    onUserRegistered()
                }
            }
            result.isLoading -> {
                LoadingIndicator(true)
            }
            else -> {
                // Only this body scrolls; the header above it stays in place while the summary,
                // card and buttons move under it.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .background(PayLaterSummaryColors.background())
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.pkapp_paymentPayLaterSummary_title_summary),
                        modifier = Modifier
                            .padding(top = 22.dp, bottom = 16.dp),
                        style = MaterialTheme.typography.h2
                    )
                    Text(
                        text = stringResource(R.string.pkapp_paymentPayLaterSummary_text_disclaimer),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.body2
                    )
                    Text(
                        text = stringResource(R.string.pkapp_paymentPayLaterSummary_text_email),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.background),
                        contentAlignment = Alignment.Center
                    ) {
                        // The message is cut to one line with an ellipsis, so a long value shows
                        // truncated instead of wrapping onto more lines.
                        Text(
                            modifier = Modifier.padding(vertical = 16.dp),
                            text = result.message,
                            style = MaterialTheme.typography.body1,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(top = 54.dp, bottom = 16.dp),
                        backgroundColor = MaterialTheme.colors.background
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(id = PaymentR.dimen.confirmation_details_card_padding),
                                    vertical = 8.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            MerchantInfoTitleRow()
                            MerchantInfoContentRow()
                            // Of the merchant rows, only this one takes data from the state; the
                            // title and content rows are called without arguments.
                            MerchantInfoDetailsRow(result.details)
                            MerchantInfoDivider()
                            // The fixed 116 dp height keeps the logo area the same size whatever
                            // MerchantLogo draws inside it, with the logo pinned to the top
                            // centre.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(116.dp)
                                    .background(MaterialTheme.colors.background),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                MerchantLogo(
                                    merchantDetailsUiState = merchantDetailsUiState,
                                    assetImageLoader = assetImageLoader
                                )
                            }
                        }
                    }
                    // The buttons take string resource ids rather than resolved strings; back
                    // calls onBackClick, while complete purchase calls onCompletePurchaseClicked,
                    // the same lambda the error view uses for retry.
                    PayLaterSummaryButtons(
                        modifier = Modifier.padding(bottom = 30.dp),
                        completePurchaseText = R.string.pkapp_paymentPayLaterSummary_button_completePurchase,
                        backText = R.string.pkapp_paymentPayLaterSummary_button_back,
                        onCompletePurchaseClick = onCompletePurchaseClicked,
                        onBackClick = onBackClick
                    )
                }
            }
        }
    }
}

/**
 * Forwards to ErrorContent; both error sources are optional and default to null, so a caller may
 * pass either, both or neither.
 */
@Composable
fun PayLaterSummaryErrorScreen(
    error: Throwable? = null,
    errorResponseInfo: ErrorResponseInfo? = null,
    onRefresh: () -> Unit
) {
    ErrorContent(
        error = error,
        errorResponseInfo = errorResponseInfo,
        onRefresh = { onRefresh() }
    )
}
