package common

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem

/**
 * The stamp cards still to activate (AvailableStampCardsFragment): the presenter loads the
 * marketplace's stamp cards and the view lists them, or its empty text when there are none.
 */
interface AvailableStampCardsContract {

    interface View {
        fun showRefreshing(isLoading: Boolean)

        fun showEmptyView()

        fun showStampCards()

        /** The first list position on show, kept across a reload; null before the list is laid out. */
        fun firstVisiblePosition(): Int?

        fun showItems(data: List<MarketplaceItem>, scrollToOffset: Int?)

        fun showTitle(title: String)
    }

    interface Presenter {
        fun attachView(view: View)

        fun loadItems()

        fun refresh()
    }
}
