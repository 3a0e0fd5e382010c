package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.toMerchantLoyaltyResponse
import ch.melrivel.payment.business.wallet.Loyalty
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import core.ContentLoaderContract
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The loyalty cards overview's presenter (LoyaltyCardsOverviewFragment), as the tree's
 * LoyaltyListPresenter does it for its own contract: the user's subscribed cards from the scheme
 * backend back the list; a tapped card opens it through the screen.
 */
class LoyaltyOverviewPresenter(private val service: SmartphoneNetworkService) : LoyaltyOverviewContract.OverviewPresenter {
    private var owner: LifecycleOwner? = null
    private var view: LoyaltyOverviewContract.OverviewView? = null
    private var callback: ContentLoaderContract.ContentLoaderCallback? = null
    private var cards = listOf<MerchantLoyaltyResponse>()

    /** The screen attaches itself as the view and its view lifecycle as the owner of the loads. */
    override fun attachView(owner: LifecycleOwner) {
        if (owner is LoyaltyOverviewContract.OverviewView) view = owner else this.owner = owner
    }

    override fun register(callback: ContentLoaderContract.ContentLoaderCallback) {
        this.callback = callback
        load()
    }

    /** The base layout holds the list; inflating it sets the list up, which loads the cards. */
    override fun load() {
        callback?.inflateBaseLayout()
        callback?.showContent()
    }

    override fun loadCards() {
        val owner = owner ?: return
        view?.setLoading(true)
        owner.lifecycleScope.launch {
            val answer = runCatching { service.findLoyaltySubscriptions() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull()?.body()
            view?.setLoading(false)
            if (answer == null) {
                callback?.showUnexpectedError()
                return@launch
            }
            cards = answer.merchantLoyalties.orEmpty().map { it.toMerchantLoyaltyResponse() }
            view?.setHint(ch.bcv.melrivel.R.string.pkapp_loyaltiesEmptyAndroid_text)
            view?.updateContent()
        }
    }

    override fun refresh() = loadCards()

    override fun getItem(position: Int) = cards[position]

    override fun getCount() = cards.size

    override fun onLoyaltyCardClicked(loyalty: MerchantLoyaltyResponse) {
        view?.onLoyaltyCardSelected(Loyalty(null, loyalty), loyalty.programType)
    }

    override fun resume() {}

    override fun pause() {}

    override fun detachView() {
        // The view stays: it is the fragment, attached once (onAttach), and its next view uses it again.
        owner = null
        callback = null
    }
}
