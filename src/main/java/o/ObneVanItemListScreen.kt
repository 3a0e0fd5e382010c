/*
 * Renders a Compose list screen for one kind of identity item (address, email or phone number)
 * from a ready-made UI state and forwards clicks to callbacks supplied by the caller. The public
 * entry passes everything straight to a private content composable. That composable draws a top
 * bar, an optional read-only primary item with a hint, the editable items, and an add button while
 * slots remain. Titles, hints and button labels are string resources chosen by item type.
 */
package o

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.bcv.melrivel.R

/**
 * Holds no state of its own and passes every argument unchanged to Content.
 */
@Composable
fun <T : IdItem> IdItemListScreen(
    uiState: IdItemListUiState<T>,
    onBackClick: () -> Unit,
    onEditItemClick: (String) -> Unit,
    onAddItemClick: () -> Unit,
) {
    Content(
        uiState = uiState,
        onBackClick = onBackClick,
        onEditItemClick = onEditItemClick,
        onAddItemClick = onAddItemClick,
    )
}

@Composable
private fun <T : IdItem> Content(
    uiState: IdItemListUiState<T>,
    onBackClick: () -> Unit,
    onEditItemClick: (String) -> Unit,
    onAddItemClick: () -> Unit,
) {
    // The primary item takes up one of the available slots
    val maxAdditionalItems = uiState.maxItems - if (uiState.primaryItem != null) 1 else 0
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        color = ScreenBackgroundColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScreenTopBar(title = getTitle(uiState.itemType), onBackClicked = onBackClick)

            ContentCard {
                // The primary item is shown read-only; its click handler becomes null through
                // takeIf whenever the item list is empty.
                uiState.primaryItem?.let { primaryItem ->
                    ListSectionField(
                        text = primaryItem.value,
                        showDefaultIcon = primaryItem == uiState.selectedItem,
                        isEditable = false,
                        onClick = { onEditItemClick(primaryItem.value) }.takeIf { uiState.items.isNotEmpty() }
                    )
                    // For Email the hint lookup yields null, so an empty Text is still laid out
                    // with its padding.
                    Text(
                        text = getRegisteredItemNotChangeableText(uiState.itemType) ?: "",
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    )
                }

                LazyColumn {
                    // Each row is marked as default when it equals selectedItem, and clicking it
                    // passes the item's value string, not an id, to onEditItemClick.
                    items(uiState.items) { item ->
                        ListSectionField(
                            text = item.value,
                            showDefaultIcon = item == uiState.selectedItem,
                            onClick = { onEditItemClick(item.value) })
                    }
                }

                // With maxItems 3 and a primary item present, maxAdditionalItems is 2, so the add
                // button shows only while there are zero or one items.
                if (uiState.items.size < maxAdditionalItems) {
                    SectionButton(
                        modifier = Modifier.padding(top = 16.dp),
                        text = getAddItemButtonText(uiState.itemType),
                        onClick = onAddItemClick,
                    )
                }
            }
        }
    }
}

/**
 * As an expression this when must cover every IdItemType, so a new type fails to compile until it
 * gets a label here.
 */
@Composable
private fun getAddItemButtonText(itemType: IdItemType): String = stringResource(
    when (itemType) {
        IdItemType.Address -> R.string.pkapp_obneVanAddressOverview_button_addAddress
        IdItemType.Email -> R.string.pkapp_obneVanEmailOverview_button_addEmail
        IdItemType.PhoneNumber -> R.string.pkapp_obneVanPhoneNumberOverview_button_addPhoneNumber
    }
)

// Emails have no "not changeable" hint
@Composable
private fun getRegisteredItemNotChangeableText(itemType: IdItemType): String? {
    val textRes = when (itemType) {
        IdItemType.Address -> R.string.pkapp_obneVanAddressOverview_text_notChangable
        IdItemType.Email -> null
        IdItemType.PhoneNumber -> R.string.pkapp_obneVanPhoneNumberOverview_text_notChangable
    }
    // A null resource id is returned as null rather than resolved, and the caller supplies the
    // fallback.
    return textRes?.let { stringResource(it) }
}

/**
 * The header title for the top bar is picked by item type, in the same way as the button label.
 */
@Composable
private fun getTitle(itemType: IdItemType): String = stringResource(
    when (itemType) {
        IdItemType.Address -> R.string.pkapp_obneVanAddressOverview_header_shippingAddress
        IdItemType.Email -> R.string.pkapp_obneVanEmailOverview_header_email
        IdItemType.PhoneNumber -> R.string.pkapp_obneVanPhoneNumberOverview_header_phoneNumber
    }
)
