package common

/**
 * The gift browser of the P2P form (GiftBrowserFragment): the gifts to attach and the gift voucher
 * offer, and its presenter.
 */
interface GiftBrowserContract {

    interface GiftBrowserPresenter : Mvp.Presenter {
        fun onBuyGiftVoucherClicked(clientId: String)
    }

    interface GiftBrowserView : Mvp.View {
        fun initRecyclerView()

        fun showGifts(gifs: List<GiftListItem>)

        fun enableGiftVouchers(clientId: String)

        fun disableGiftVouchers()

        fun openGiftVoucher(clientUrl: String)
    }
}
