package screens

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ch.melrivel.payment.R

/**
 * A titled page with a illustration image at the top.
 *
 * @param modifier the modifier to apply to this component
 * @param topImage the image displayed at the top
 * @param title the bold label describing this page
 * @param subtitle the explanatory text bellow the title
 */
@Composable
fun RegisterImageTitle(
    modifier: Modifier = Modifier,
    @DrawableRes topImage: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = topImage),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 32.dp)
        )
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1
        )
        Text(
            text = stringResource(id = subtitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

/**
 * Layout with two buttons whose labels are given as string resources.
 */
@Composable
fun TwoButtonsLayout(
    modifier: Modifier = Modifier,
    topEnabled: Boolean = true,
    topDisplayed: Boolean = true,
    @StringRes topButtonText: Int = ch.bcv.melrivel.R.string.pkapp_routingNumber_button_next,
    bottomEnabled: Boolean = true,
    bottomDisplayed: Boolean = true,
    @StringRes bottomButtonText: Int = ch.bcv.melrivel.R.string.pkapp_routingNumber_button_back,
    onTopClicked: () -> Unit,
    onBottomClicked: () -> Unit
) {
    // This overload resolves the resource ids to strings and delegates. contrastParentSurface is
    // not passed, so it keeps its default of false.
    TwoButtonsLayout(
        modifier,
        topEnabled,
        topDisplayed,
        stringResource(id = topButtonText),
        bottomEnabled,
        bottomDisplayed,
        stringResource(id = bottomButtonText),
        onTopClicked,
        onBottomClicked
    )
}

/**
 * Create a primary button.
 *
 * The primary button has a solid primary background color
 * with on primary colored text.
 *
 * @param modifier the modifier to apply to this layout
 * @param enabled controls the enabled state of this button. If not enabled, click events
 *                are not handled
 * @param onClicked callback that is called when the Button is clicked.
 * @param contrastParentSurface whether the button should use the colors from the parent surface
 *        effectively inverting its colors
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClicked: () -> Unit,
    contrastParentSurface: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // In contrast mode the button takes the parent surface's background color, which inverts it
    // against a primary-colored surface.
    val (buttonColor, textColor) = if (contrastParentSurface) {
        MaterialTheme.colors.background to MaterialTheme.colors.onBackground
    } else {
        MaterialTheme.colors.primary to MaterialTheme.colors.onPrimary
    }
    Button(
        onClick = onClicked,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(56.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = textColor
        ),
        content = content
    )
}

/**
 * Create a secondary button.
 *
 * The secondary button is a bordered button with a transparent background and a border
 * in the primary color
 *
 * @param modifier the modifier to apply to this layout
 * @param onClicked callback that is called when the Button is clicked.
 * @param enabled controls the enabled state of this button. If not enabled, click events
 *                are not handled
 * @param contrastParentSurface whether the button should use the colors from the parent surface
 *        effectively inverting its colors
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClicked: () -> Unit,
    contrastParentSurface: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // The same color is used for the text and the border, so they always match.
    val buttonColor = if(contrastParentSurface) {
        MaterialTheme.colors.background
    } else{
        MaterialTheme.colors.primary
    }
    OutlinedButton(
        onClick = onClicked,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(56.dp),
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = buttonColor
        ),
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(buttonColor)),
        content = content
    )
}

/**
 * A row with a [Checkbox] and a label beside it. The label is clickable to toggle the checkbox
 *
 * @param modifier the modifier to apply to this component
 * @param stringResourceId the string resource id to display beside the checkbox
 * @param onCheckedChange the listener to notify about the checkbox state change
 * @param isInitiallyChecked the initial state of the checkbox
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LabelledCheckbox(
    modifier: Modifier = Modifier,
    @StringRes stringResourceId: Int,
    onCheckedChange: (Boolean) -> Unit,
    isInitiallyChecked: Boolean = false,
    includeDefaultPadding: Boolean = false
) {
    Row(
        modifier = modifier
    ) {
        // The checked state is local and seeded once. Later changes to isInitiallyChecked do not
        // reach an already composed checkbox.
        var isChecked by remember { mutableStateOf(isInitiallyChecked) }

        // With false, the checkbox is not enlarged to the minimum touch target, so it sits tight
        // against the label. Passing true restores the default padding.
        CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides includeDefaultPadding) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = {
                    onCheckedChange(!isChecked)
                    isChecked = !isChecked
                },
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        Text(
            text = stringResource(id = stringResourceId),
            modifier = Modifier.clickable {
                isChecked = !isChecked
                onCheckedChange(isChecked)
            },
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The composable used as content for a Button where an icon needs to be next to the text
 */
@Composable
fun ButtonText(modifier: Modifier = Modifier, @StringRes buttonText: Int) {
    Text(
        text = stringResource(buttonText),
        modifier = modifier,
        fontSize = 17.sp,
        style = MaterialTheme.typography.button
    )
}

/**
 * The composable used as content for a Button where an icon needs to be next to the text
 */
@Composable
fun ButtonIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int,
    @StringRes contentDescriptionResource: Int
) {
    Icon(
        painter = painterResource(iconResource),
        contentDescription = stringResource(contentDescriptionResource),
        modifier = modifier
            .height(44.dp)
            .width(44.dp)
            .padding(horizontal = 12.dp)
    )
}

/**
 * Layout with two buttons.
 *
 * The top button is the main action while the bottom buttons is less important.
 *
 * @param modifier the modifier to apply to this layout
 * @param topEnabled whether the top button is enabled
 * @param topDisplayed whether the top button is present in this layout
 * @param topButtonText the label of the top button
 * @param bottomEnabled whether the bottom button is enabled
 * @param bottomDisplayed whether the bottom button is present in this layout
 * @param bottomButtonText the label of the bottom button
 * @param onTopClicked the callback to notify about the top button being clicked
 * @param onBottomClicked the callback to notify about the bottom button being clicked
 */
@Composable
fun TwoButtonsLayout(
    modifier: Modifier = Modifier,
    topEnabled: Boolean = true,
    topDisplayed: Boolean = true,
    topButtonText: String,
    bottomEnabled: Boolean = true,
    bottomDisplayed: Boolean = true,
    bottomButtonText: String,
    onTopClicked: () -> Unit,
    onBottomClicked: () -> Unit,
    contrastParentSurface: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        if (topDisplayed) {
            PrimaryButton(
                enabled = topEnabled,
                onClicked = onTopClicked,
                contrastParentSurface = contrastParentSurface,
            ) {
                Text(text = topButtonText)
            }
        }
        if (bottomDisplayed) {
            SecondaryButton(enabled = bottomEnabled,
                onClicked = onBottomClicked,
                contrastParentSurface = contrastParentSurface,
            ) {
                Text(text = bottomButtonText)
            }
        }
    }
}

@Composable
fun ProgressBar(show: Boolean) {
    if (show) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(overlayColor()),
            contentAlignment = Alignment.Center
        ) {
            // The platform progress view is embedded here. The overlay fills the parent and covers
            // its content while show is true.
            AndroidView(factory = { context -> android.widget.ProgressBar(context) })
        }
    }
}

@Composable
fun ExpandableView(
    text: String,
    initiallyExpanded: Boolean = false,
    content: @Composable () -> Unit
) {
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                isExpanded = !isExpanded
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text, style = MaterialTheme.typography.button)
            Icon(
                painter = painterResource(id = R.drawable.ic_icons_chevron_up),
                contentDescription = "Open or close the drop down",
                modifier = Modifier.padding(horizontal = 8.dp).scale(1f, if (isExpanded) 1f else -1f)
            )
        }
        // This gap is always present, even while the content is collapsed.
        Spacer(Modifier.height(32.dp))
        AnimatedVisibility(
            visible = isExpanded,
            enter = slideInVertically() + expandVertically(
                expandFrom = Alignment.Bottom
            ) + fadeIn(initialAlpha = 0.3f),
            exit = slideOutVertically() + shrinkVertically() + fadeOut(targetAlpha = 0f)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}

@Composable
fun SurfaceWithNavBarPadding(
    statusBarShown: Boolean = true,
    statusBarColor: Color? = null,
    content: @Composable () -> Unit
) {
    // hideStatusBar actually means "add status bar padding". It is true when the bar is shown, and
    // below API 28 as well, where the bar is not hidden by this code.
    var hideStatusBar = false
    if (!statusBarShown) {
        if (statusBarColor != null) {
            // The color is only applied when the bar is meant to be hidden. A shown status bar
            // keeps whatever color was set elsewhere, for example by the top app bar.
            rememberSystemUiController().setStatusBarColor(statusBarColor)
        }

        // The status bar is hidden through the system UI controller only from API 28 upward. Older
        // versions keep the bar and pad below it instead.
        if (Build.VERSION.SDK_INT >= 28) {
            rememberSystemUiController().isStatusBarVisible = false
        } else {
            hideStatusBar = true
        }
    } else {
        hideStatusBar = true
    }

    Surface(
        modifier = Modifier.let {
            if(hideStatusBar) {
                return@let it.statusBarsPadding()
            } else {
                return@let it
            }
        }.navigationBarsPadding(),
        content = {
            content()
        }
    )
}

/**
 * A column that adapts its height to shrink itself if the keyboard is opened
 *
 * @receiver the layout scope this container spans
 */
@Composable
fun ColumnScope.KeyboardFriendlyScrollableColumn(
    scrollToBottom: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrollState = rememberScrollState()
    val windowInsets = LocalWindowInsets.current
    val imePadding = rememberInsetsPaddingValues(
        insets = windowInsets.ime
    )
    val navigationPadding = rememberInsetsPaddingValues(
        insets = windowInsets.navigationBars
    )

    // The ime inset already includes the navigation bar area, and navigationBarsPadding is applied
    // further up. Subtracting it avoids padding that region twice. For example, 300dp of ime inset
    // minus 48dp of navigation bar gives 252dp.
    val bottomPadding =
        (imePadding.calculateBottomPadding() - navigationPadding.calculateBottomPadding())
            .let { padding ->
                if (padding < 0.dp) {
                    0.dp
                } else {
                    padding
                }
            }

    val keyboardOpen = LocalWindowInsets.current.ime.isVisible
    // With the keyboard open, the column sizes to its content above the keyboard padding. With it
    // closed, it takes the remaining weight in the parent column. Both variants scroll with the
    // same state, so the position is kept when switching between them.
    val layoutModifier = if (keyboardOpen) {
        if (scrollToBottom) {
            LaunchedEffect(key1 = scrollState) {
                // Int.MAX_VALUE is clamped to the scroll state's maximum, so this scrolls to the
                // bottom whatever the content height. It runs once per scrollState, so it does not
                // run again each time the keyboard reopens.
                scrollState.animateScrollTo(Int.MAX_VALUE)
            }
        }

        Modifier.padding(top = 24.dp, bottom = bottomPadding).verticalScroll(scrollState)
    } else {
        Modifier.padding(top = 24.dp)
            .weight(
                weight = 1f,
                fill = true
            ).verticalScroll(scrollState)
    }

    Column(
        modifier = layoutModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * The top bar of the app's screens
 *
 * @param modifier the modifier to apply to this component
 * @param title the title to display in this top bar
 * @param onBackClicked the action to perform when the back button is clicked or null if there
 *                      should be no back button
 * @param actionString the label of the action button or null
 * @param onAction the action to perform when the action button is clicked
 */
@Composable
fun MelrivelTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClicked: (() -> Unit)? = null,
    actionString: String? = null,
    onAction: (() -> Unit)? = {},
) {
    if (onBackClicked != null) {
        // The back handler is only registered when a back action exists. Without one, system back
        // falls through to the next enabled handler or the activity.
        BackHandler(true) {
            onBackClicked.invoke()
        }
    }
    // This sets the status bar to the background color on every recomposition of the top bar. It
    // overrides colors set by SurfaceWithNavBarPadding.
    rememberSystemUiController().setStatusBarColor(color = MaterialTheme.colors.background)
    TopAppBar(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        elevation = MaterialTheme.elevations.topAppBar,
        contentPadding = PaddingValues(0.dp),
        content = {
            Column(
                modifier = Modifier.background(color = MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val hasBackButton = onBackClicked != null
                    CompositionLocalProvider(LocalRippleTheme provides RippleThemeNoop) {
                        if (hasBackButton) {
                            // The flag above already guarantees onBackClicked is non-null here.
                            // The safe call is only there to satisfy the type.
                            IconButton(onClick = { onBackClicked?.invoke() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h6
                        )
                        if (actionString != null) {
                            // onAction may be null even while actionString is set. In that case
                            // the button shows but does nothing.
                            TextButton(onClick = { onAction?.invoke() }) {
                                Text(text = actionString)
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(2.dp)
                        .background(colorResource(id = R.color.melrivel_grey_2))
                )
            }
        })
}

/**
 * Register to a [Lifecycle.Event] for a composable scope
 *
 * @param onEvent the callback to notify about a lifecycle event occurring with the
 *                [LifecycleOwner] that called this effect and the [Lifecycle.Event] that occurred
 */
@Composable
fun LifecycleEventEffect(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current lambdas when a new one is provided
    val eventHandler = rememberUpdatedState(onEvent)
    // If the lifecycle owner changes, the effect below restarts, so the observer moves from the
    // old lifecycle to the new one.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // The observer reads eventHandler.value at event time. A new onEvent lambda is picked up
        // without re-registering, and only the owner change restarts the effect.
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycle.addObserver(observer)
        // The observer is removed when this leaves composition or the owner changes, so the
        // observer does not outlive the screen.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * The screen view displayed in case of an error
 *
 * @param onRefresh the action to perform to retry the operation that failed
 * @param errorScreenData the information to display on the screen (title and explanatory message)
 */
@Composable
fun ErrorScreen(errorScreenData: ErrorData, onRefresh: (() -> Unit)? = null) {
    val (errorTitle, errorText) = errorScreenData
    ErrorContent(
        errorTitle,
        errorText,
        onRefresh
    )
}

/**
 * Helper that allows to disable any over-scrolling affordance for the content given in parameter
 *
 * @param content the content to disable the over-scroll on
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DisabledOverScrollConfiguration(content: @Composable () -> Unit) {
    // Disable the over-scrolling affordance
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
        content = content
    )
}

/**
 * A text with two clickable links, to the GTCs and to the data protection policy
 *
 * @param modifier the modifier to apply to this layout
 * @param gtcLink the URL towards the GTCs
 * @param dataProtectionLink the URL towards the data protection policy
 * @param onLinkClick the callback to notify about a link in the text being clicked
 * @param termsAndConditions the string resource holding the `%1$s` and `%2$s` placeholders for the links
 * @param gtcsButtonText Button text for link 1 - i.e.: GTCs
 * @param privacyPolicyButtonText Button text for link 2 - i.e.: privacy policy
 */
@Composable
fun ConditionsText(
    modifier: Modifier,
    termsAndConditions: Int,
    gtcLink: String,
    dataProtectionLink: String,
    gtcsButtonText: String,
    privacyPolicyButtonText: String,
    onLinkClick: (String) -> Unit
) {
    val linkStyle = SpanStyle(color = MaterialTheme.colors.linkColor())

    val gtcsText = buildAnnotatedString {

        // The pushed annotation stays open until the builder finishes, so it covers the whole link
        // text. Only the style is popped explicitly.
        pushStringAnnotation(tag = "URL", annotation = gtcLink)
        pushStyle(linkStyle)
        append(gtcsButtonText)
        pop()
    }
    val privacy = buildAnnotatedString {
        pushStringAnnotation(tag = "URL", annotation = dataProtectionLink)
        pushStyle(linkStyle)
        append(privacyPolicyButtonText)
        pop()
    }
    val termsText: String = stringResource(id = termsAndConditions)
    val conditionsText = buildAnnotatedString {
        // The template is split by hand rather than formatted, because String.format would turn
        // the link texts into plain strings and drop their URL annotations and link style.
        val webIndex = termsText.indexOf("%1\$s")
        val privacyIndex = termsText.indexOf("%2\$s")
        append(termsText.substring(0, webIndex))
        append(gtcsText)
        // Skips the four characters of "%1$s" and keeps the text up to the second placeholder. It
        // assumes "%1$s" comes before "%2$s". If either placeholder is missing, indexOf returns -1
        // and substring throws.
        append(termsText.substring(webIndex + 4, privacyIndex))
        append(privacy)
        // Keeps the rest of the template after "%2$s", again skipping its four characters. For
        // example, with "Read %1$s and %2$s." the two links are spliced between "Read ", " and "
        // and ".".
        append(termsText.substring(privacyIndex + 4))
    }

    ClickableText(text = conditionsText, modifier = modifier,
        onClick = { offset ->

            conditionsText.getStringAnnotations("URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    onLinkClick(annotation.item)
                }
        })
}

/**
 * A text field that displays an error message if one is provided
 *
 * @param modifier the modifier to apply to this component
 * @param label the resource id of the label displayed in the field
 * @param text  the text in the field
 * @param onValueChange the callback to notify about the text in the field changing or null
 *                      if the text is not editable
 * @param errorMessage the error message of this field or null if none should be shown
 * @param isEditable whether the text field is enabled
 * @param maxLength the maximum number of characters accepted by the field
 * @param keyboardOptions the keyboard capitalization option to apply to this field. Defaults to [KeyboardCapitalization.Sentences]
 */
@Composable
fun TextFieldWithError(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    text: String?,
    onValueChange: ((String) -> Unit)? = null,
    errorMessage: String? = null,
    isEditable: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
) {

    val showError = errorMessage != null
    // The bottom padding only applies without an error. The error caption takes that space, so the
    // layout keeps roughly the same height.
    val columnModifier = if (showError) modifier else modifier.padding(bottom = 16.dp)

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = text ?: "",
            onValueChange = { newTag ->
                if (newTag != text && newTag.length <= maxLength) {
                    onValueChange?.invoke(newTag)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEditable,
            label = { Text(text = stringResource(id = label)) },
            isError = showError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            trailingIcon = if (!showError) {
                null
            } else {
                { Icon(painter = painterResource(id = R.drawable.ic_baseline_error_24), contentDescription = errorMessage, tint = MaterialTheme.colors.error) }
            }
        )
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 2.dp, top = 2.dp).align(Alignment.Start),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
