/*
 * Presents the list of stamp-card wallet items. Loaded data replaces the items list and reaches
 * the view as a DiffUtil result, while empty data shows either an empty text or an intro,
 * depending on a stored flag. Loads are always forced, and refresh and fetch check the active
 * network first, showing the offline state when there is none. Until bindView runs, an
 * EmptyStampCardListView receives the view calls.
 */
package o

import androidx.recyclerview.widget.DiffUtil
import ch.bcv.melrivel.R
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import javax.inject.Inject

open class StampCardListPresenter @Inject constructor(
        dispatcher: EventDispatcher,
        loader: ListDataLoader,
        interactor: StampCardListContract.Interactor,
        private val holder: AuthManager,
        val repository: WalletItemRepository,
        private val textProvider: ConnectionResponseCallback,
        private val preferences: AppPreferences,
        session: UserSession,
        metadata: ScreenMetadata) : ListPresenter(dispatcher, loader, session, metadata), StampCardListContract.Presenter {

    /**
     * The adapter reads this through item and itemCount, and WalletItemDiffCallback reads it as
     * the old list.
     */
    var items: MutableList<WalletItem> = ArrayList()
    private var stampCardView: StampCardListContract.View = EmptyStampCardListView()

    final override fun onDataLoaded(value: Any?, fromCache: Boolean) {
        val data = value as List<WalletItem>?
        super.onDataLoaded(data, fromCache)

        when {
            !data.isNullOrEmpty() -> {
                stampCardView.showList()
                // The diff must be computed before items is cleared, because the callback reads
                // presenter.items as the old list.
                val diffResult = DiffUtil.calculateDiff(WalletItemDiffCallback(this, data))
                items.clear()
                items.addAll(data)
                stampCardView.updateList(diffResult)
            }
            // With no data, the intro shows until the stampCardsIntroShown flag is true; after
            // that, the empty state shows.
            preferences.sharedPreferences.getBoolean(PreferenceKeys.Flags.stampCardsIntroShown.key,
                    PreferenceKeys.Flags.stampCardsIntroShown.defaultValue as Boolean) -> stampCardView.showEmpty()
            else -> stampCardView.showIntro()
        }
    }

    final override fun resultChannel(): EventChannel<Outcome<List<WalletItem>, Throwable>> {
        return EventChannel.StampCards.listChannel
    }

    final override fun detach() {
        cancelRequests()
        super.detach()
    }

    final override fun load(force: Boolean) {
        // The force argument is ignored; every load is forced.
        super.load(true)
    }

    final override fun item(position: Int): Any {
        return items[position]
    }

    final override fun itemCount(): Int {
        return items.size
    }

    final override fun bindView(view: StampCardListContract.View) {
        this.stampCardView = view
    }

    final override fun showEmptyText() {
        stampCardView.setEmptyText(R.string.pkapp_stampcardActivatedEmpty_text)
    }

    final override fun onViewCreated() {
        super.onViewCreated()
        stampCardView.setHeader(textProvider.getString(R.string.pkapp_stampcard_header))
    }

    final override fun refresh() {
        val info = connectivity().activeNetworkInfo()
        // A missing active network counts as offline.
        if (info != null && (info.isConnected || info.isConnectedOrConnecting)) {
            super.load(true)
        } else {
            showOffline()
        }
    }

    final override fun fetch(force: Boolean) {
        holder.onNavigationEvent(StampCardFetchTask(this), Runnable {
            val info = connectivity().activeNetworkInfo()
            // Loading starts only when a network is connected or connecting and canRefresh allows
            // it. Otherwise the offline state is shown, even when only canRefresh failed.
            if (info != null && (info.isConnected || info.isConnectedOrConnecting) && canRefresh()) {
                showLoading()
                requestData(false)
            } else {
                showOffline()
            }
        }, force)
    }

    companion object {
        /**
         * Returns null when the mapper yields no coupon data.
         */
        fun stampCount(walletItem: WalletItem): Int? {
            return StampCardMapper().toCouponData(walletItem)?.stampCurrent
        }
    }
}
