package app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import ch.melrivel.payment.R
import ch.melrivel.scheme.sdk.model.SASMessageStatus
import ch.melrivel.scheme.sdk.model.SASMessageType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageStatusInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.WalletMessageDataFromSASInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import common.StampCardsOverviewContract
import core.ContentLoaderContract
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.SdkRetrofitClient

/**
 * The activated stamp cards overview's presenter (StampCardsOverviewFragment; the name
 * DefaultUIModule binds): the wallet's messages from the scheme backend, the activated stamp cards
 * among them, back the list as wallet items, each keeping its SAS message, from which the tiles
 * read the stamps. A new list reaches the screen as the changes from the one shown.
 */
class StampCardsOverviewPresenter(private val service: SmartphoneNetworkService) : StampCardsOverviewContract.OverviewPresenter {
    private var owner: LifecycleOwner? = null
    private var view: StampCardsOverviewContract.ItemAdapterDelegate? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private var messages = listOf<WalletMessageDataFromSASInfo>()
    private var items = listOf<WalletItem>()

    /** The screen attaches itself as the view and its view lifecycle as the owner of the loads. */
    override fun attachView(owner: LifecycleOwner) {
        if (owner is StampCardsOverviewContract.ItemAdapterDelegate) view = owner else this.owner = owner
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
        loadItems()
    }

    /** The base layout holds the list; the items are loaded by [loadItems]. */
    override fun load() {
        callback?.inflateBaseLayout()
        callback?.showContent()
    }

    override fun loadItems() {
        val owner = owner ?: return
        view?.setLoading(true)
        owner.lifecycleScope.launch {
            val answer = runCatching { service.findWalletMessageViaSAS() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.takeIf { it.isSuccessful }?.body()
            view?.setLoading(false)
            if (answer == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            val shown = messages
            messages = answer.items.orEmpty()
                .filter { it.messageType == SASMessageTypeInfo.stampcard && it.messageStatus == SASMessageStatusInfo.ACTIVATED }
            items = messages.map { it.toWalletItem() }
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = shown.size

                override fun getNewListSize() = messages.size

                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = shown[oldPosition].messageId == messages[newPosition].messageId

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = shown[oldPosition] == messages[newPosition]
            })
            val view = view ?: return@launch
            view.setHint(R.string.pkapp_stampcardActivatedEmpty_text)
            view.applyDiff(diff)
            if (items.isEmpty()) view.showEmptyState() else view.showList()
        }
    }

    override fun refresh() = loadItems()

    override fun getItem(position: Int) = items[position]

    override fun getCount() = items.size

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        owner = null
        callback = null
    }

    /** The wallet item of a SAS message: its id, type, content and status, with the message as sent. */
    private fun WalletMessageDataFromSASInfo.toWalletItem() = WalletItem(messageId).apply {
        originalSASMessage = SdkRetrofitClient.moshiBuilder().build().adapter(WalletMessageDataFromSASInfo::class.java).toJson(this@toWalletItem)
        messageType = SASMessageType.valueOf(this@toWalletItem.messageType.name)
        contentId = this@toWalletItem.contentId.toString()
        status = SASMessageStatus.valueOf(messageStatus.name)
    }
}
