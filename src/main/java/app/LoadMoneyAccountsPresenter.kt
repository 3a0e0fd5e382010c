package app

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import o.LoadMoneyAccountsContract

/**
 * The partner banks of the LSV light registration, one row each: the bank's name and logo (the
 * generic bank image for a bank without one), and its click, which starts the registration.
 */
class LoadMoneyAccountsPresenter : LoadMoneyAccountsContract.Presenter {
    private var view: LoadMoneyAccountsContract.View? = null

    override fun attachView(view: LoadMoneyAccountsContract.View) {
        this.view = view
    }

    override fun showLoadingOptions(loadingOptions: LoadingOptionsResponse) {
        val view = view ?: return
        view.showPartnerBanks(loadingOptions.partnerBanks.orEmpty().map { bank ->
            PartnerBankListItem().apply {
                title = bank.merchantName
                imageUuid = bank.merchantLogoUuid
                imageBackgroundId = R.drawable.tw_ladeoptionen_img_anderebank
                linkClickListener = view.createBankClickListener(bank)
            }
        })
    }
}
