/*
 * Renders the home screen's transactions section: a header row, then one fixed-height card whose
 * content is picked from the TransactionItemState in the UI state. Data flows down from
 * TransactionHomeUiState. Header clicks go back up through TransactionHomeEvents, and card clicks
 * go through onTransactionCardClicked, which gets the state the tapped card was showing. For a
 * last transaction, the card embeds a classic Android item view made by
 * TransactionItemViewHolderFactory through AndroidView. Loading shows grey placeholder bars and no
 * click target.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.transactions.history.list.ItemType
import ch.melrivel.payment.ui.components.BaseViewHolder
import common.TransactionItemViewHolderFactory
import home.TransactionItemState.LastTransaction
import home.TransactionItemState.Loading
import home.TransactionItemState.NoTransactions
import home.TransactionItemState.PendingActions
import o.linkColor

/**
 * Stacks the header above the card, spaced by the home_section_header_padding dimension. The
 * header gets the whole uiState and events, while the card only gets uiState.transactionItem and
 * the card-click callback.
 */
@Composable
fun TransactionHomeSection(
    modifier: Modifier,
    uiState: TransactionHomeUiState,
    events: TransactionHomeEvents,
    transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.home_section_header_padding)),
        horizontalAlignment = Alignment.Start
    ) {
        TransactionHomeHeaderSection(uiState, events)
        TransactionCard(
            state = uiState.transactionItem,
            onTransactionCardClicked = events.onTransactionCardClicked,
            transactionItemViewHolderFactory = transactionItemViewHolderFactory
        )
    }
}

@Composable
fun TransactionHomeHeaderSection(
    uiState: TransactionHomeUiState,
    events: TransactionHomeEvents
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                style = MaterialTheme.typography.h4,
                text = stringResource(id = ch.bcv.melrivel.R.string.pkapp_transactionOverview_header_transactions),
                modifier = Modifier
                    .padding(0.dp, 0.dp, 8.dp, 0.dp)
                    .semantics { heading() }
            )

            // The failure notice sits next to the heading at 60% opacity. It does not replace the
            // card below, which still renders whatever transactionItem holds.
            if (uiState.isUpdateFailed)
                Text(
                    text = stringResource(id = ch.bcv.melrivel.R.string.pkapp_home_error_transactionUpdateFailed),
                    modifier = Modifier
                        .padding(8.dp, 0.dp)
                        .alpha(0.6f)
                )
        }
        // SpaceBetween on the outer row pushes this link to the far end. The test tag is how UI
        // tests locate the see-all action.
        Text(
            text = stringResource(ch.bcv.melrivel.R.string.pkapp_home_button_seeAllTrx),
            modifier = Modifier
                .clickable(onClick = { events.onSeeAllClicked() })
                .testTag("seeAllTestTagTrx"),
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.colors.linkColor,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun TransactionCard(
    state: TransactionItemState,
    onTransactionCardClicked: (TransactionItemState) -> Unit,
    transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
) {
    // Height is 92dp only when the state is a LastTransaction whose item is a group. Every other
    // case, including Loading, NoTransactions, PendingActions and a single entry, uses 72dp.
    Card(
        modifier = Modifier
            .height(
                if (state is LastTransaction && state.item.isGroup)
                    92.dp
                else
                    72.dp
            )
            .fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    ) {

        // Each branch gets the state it needs. Loading is the only branch given no click callback,
        // so taps on the placeholder do nothing.
        when (state) {
            Loading -> LoadingTransactionCard()
            NoTransactions -> NoTransactionsCard(onTransactionCardClicked)
            is PendingActions -> PendingActionsCard(state, onTransactionCardClicked)
            is LastTransaction -> LastTransactionCard(
                state,
                transactionItemViewHolderFactory,
                onTransactionCardClicked
            )
        }
    }
}

@Composable
fun LastTransactionAndroidView(
    state: LastTransaction,
    transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
    onClicked: (TransactionItemState) -> Unit
) {
    // A different item type needs a different view holder, so the view is recreated
    key(state.item.type()) {
        // The factory runs once per key value. It creates the holder and stores it in the view's
        // own tag under R.id.homeTransactionSection. The update block runs on later recompositions
        // with the current state and pulls the holder back out of that tag to rebind it. The
        // non-null assertion depends on the factory having set the tag first. The bind click
        // lambda ignores both of its arguments and always reports the whole LastTransaction state
        // to onClicked.
        AndroidView(
            factory = { context ->
                val holder =
                    transactionItemViewHolderFactory.create(state.item.type(), context, false)
                holder.itemView.setTag(R.id.homeTransactionSection, holder)
                holder.itemView
            },
            update = { itemView ->
                (itemView.getTag(R.id.homeTransactionSection)!! as BaseViewHolder)
                    .bind(state.item.type(), state.item, true, true, onClick = { _, _ ->
                        onClicked(state)
                    })
            }
        )
    }
}

@Composable
fun LastTransactionCard(
    state: LastTransaction,
    transactionItemViewHolderFactory: TransactionItemViewHolderFactory,
    onClicked: (TransactionItemState) -> Unit,
) {
    // Only GROUP and ENTRY items can be shown here. Any other type throws IllegalArgumentException
    // during composition, so producers of LastTransaction must limit it to those two types.
    when (val itemType = state.item.type()) {
        ItemType.GROUP,
        ItemType.ENTRY -> LastTransactionAndroidView(
            state,
            transactionItemViewHolderFactory,
            onClicked
        )
        else -> throw IllegalArgumentException("Invalid transaction itemType $itemType on home screen. Must be ENTRY or GROUP")
    }
}

@Composable
fun LoadingTransactionCard() {
    // Skeleton layout with three grey bars inside 16dp horizontal and 22dp vertical padding. A
    // 96x9dp bar sits at the top start, a 56x9dp bar sits at the end, and a 140x6dp bar sits at
    // the bottom.
    ConstraintLayout(
        modifier = Modifier
            .padding(16.dp, 22.dp, 16.dp, 22.dp)
    ) {
        val (title, text3, text2) = createRefs()

        Box(
            Modifier
                .width(96.dp)
                .height(9.dp)
                .background(colorResource(id = R.color.melrivel_grey_4))
                .constrainAs(title) {
                    // This bar anchors the other two: text3 centres on it vertically, and text2
                    // shares its start edge.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        )

        Box(
            Modifier
                .width(56.dp)
                .height(9.dp)
                .background(colorResource(id = R.color.melrivel_grey_4))
                .constrainAs(text3) {
                    // Linking both top and bottom to the title's edges centres this bar vertically
                    // on the 9dp title bar.
                    linkTo(title.top, title.bottom)
                    end.linkTo(parent.end)
                },
        )

        Box(
            Modifier
                .width(140.dp)
                .height(6.dp)
                .background(colorResource(id = R.color.melrivel_grey_4))
                .constrainAs(text2) {
                    // Pinned to the parent's bottom, so the gap between this bar and the title
                    // depends on the card height minus the 22dp paddings.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(title.start)
                })

    }
}

@Composable
fun NoTransactionsCard(onTransactionCardClicked: (TransactionItemState) -> Unit) {
    // The whole card area is clickable, not only the text. It reports the NoTransactions object
    // itself rather than a new value.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onTransactionCardClicked(NoTransactions) }
            .padding(24.dp, 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The label is left-aligned and vertically centred by contentAlignment, indented 24dp by
        // the padding.
        Text(stringResource(ch.bcv.melrivel.R.string.pkapp_home_button_noTrx), fontSize = 16.sp)
    }
}

@Composable
fun PendingActionsCard(
    pendingActions: PendingActions,
    onTransactionCardClicked: (TransactionItemState) -> Unit
) {
    // The whole row is clickable and passes back the same PendingActions instance it displays, so
    // the handler sees its count.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onTransactionCardClicked(pendingActions) }
            .padding(24.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(ch.bcv.melrivel.R.string.pkapp_home_button_pendingTrx), fontSize = 16.sp)

        // A 26dp circle in the theme's error colour with the count centred inside. For example, a
        // count of 3 shows as "3" in the onError colour.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.error),
            contentAlignment = Alignment.Center
        ) {
            Text(
                pendingActions.count.toString(),
                color = MaterialTheme.colors.onError
            )
        }
    }

}
