/*
 * Drives the LSV row of the loading-options screen. reload() shows loading, requests
 * RELOAD_REQUEST through ConnectionProvider with an LsvReloadObserver, then binds the binder.
 * onAttach also observes CONNECTION_UPDATES. When data arrives, onDataLoaded stores the
 * LoadingOptionsResponse, toggles the e-voucher option and picks title, subtitle and icon from the
 * connection. onLsvClicked routes navigation from that same stored response, so it needs a prior
 * onDataLoaded.
 */
package o

import androidx.lifecycle.LifecycleOwner
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.BankConnectionState
import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import ch.melrivel.issuing.walletapp.model.PartnerBankType
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import o.LsvViewContracts.Presenter
import o.LsvViewContracts.View
import javax.inject.Inject

open class LsvBankPresenter @Inject constructor(
        errorHandlerFactory: ErrorHandlerFactory,
        private val errorHandler: ErrorHandler,
        private val resultSource: StringProvider,
        private val binder: LoadingBinder,
        serviceFactory: ServiceFactory,
        private val connectionProvider: ConnectionProvider)

    : BaseDataPresenter(connectionProvider, errorHandlerFactory, serviceFactory),
        Presenter {

    /**
     * Null until the first onDataLoaded. onLsvClicked reads it with !!, so a click before any load
     * throws.
     */
    private var loadingOptions: LoadingOptionsResponse? = null

    /**
     * Defaults to the no-op view, so calls before attachView or after onDetach need no null
     * checks.
     */
    internal var view: View = EmptyLsvLoadingView()

    final override fun attachView(view: View) {
        this.view = view
    }

    final override fun onDataLoaded(response: Any?, invalidate: Boolean) {
        // The response must be a non-null LoadingOptionsResponse; anything else makes this cast
        // throw.
        val loadingOptions = response as LoadingOptionsResponse
        super.onDataLoaded(loadingOptions, invalidate)
        this.loadingOptions = loadingOptions
        // Compared with == true, so a null canLoadEvoucher hides the option.
        if (loadingOptions.canLoadEvoucher == true) {
            view.showEvoucherOption()
        } else {
            view.hideEvoucherOption()
        }

        val connection = loadingOptions.connection
        // No connection yet: shows the setup prompt title and subtitle with a NEUTRAL state and
        // the setup icon.
        if (connection == null) {
            view.setLsvTitle(resultSource.getString(R.string.pkapp_BANK_LSV_light_13_1))
            view.setLsvSubtitle(resultSource.getString(R.string.pkapp_BANK_LSV_light_13_2),
                    ListRowSubLineDescriptionState.NEUTRAL)
            view.showLsvSetupIcon()
        } else if (PartnerBankType.LSV_LIGHT == connection.partnerBankType) {
            view.setLsvTitle(connection.merchantName)
            if (connection.bankConnectionState == BankConnectionState.PROCESSING) {
                view.setLsvSubtitle(resultSource.getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_textStatus),
                        ListRowSubLineDescriptionState.WARNING)
            } else {
                view.setLsvSubtitle(resultSource.getString(R.string.pkapp_BANK_LSV_light_15_1),
                        ListRowSubLineDescriptionState.NEUTRAL)
            }

            // Shows the merchant logo when a UUID is present; otherwise it falls back to the bank
            // icon.
            if (connection.merchantLogoUuid != null) {
                view.showMerchantLogo(connection.merchantLogoUuid)
            } else {
                view.showBankIcon()
            }

        } else {
            // Any other partner bank type gets a generic header and always the bank icon. Only the
            // subtitle depends on PROCESSING.
            view.setLsvTitle(resultSource.getString(R.string.pkapp_aufladen_6_Liste_Header))
            // Status message
            if (connection.bankConnectionState == BankConnectionState.PROCESSING) {
                view.setLsvSubtitle(resultSource.getString(R.string.pkapp_aufladen_LSV_status_in_bearbeitung_1_1_Notif),
                        ListRowSubLineDescriptionState.WARNING)
            } else {
                view.setLsvSubtitle(resultSource.getString(R.string.pkapp_aufladen_via_LSV_erfolgt_2),
                        ListRowSubLineDescriptionState.NEUTRAL)
            }

            view.showBankIcon()
        }
    }

    final override fun onDetach() {
        // The view is swapped to the no-op view before super.onDetach, so any later view call goes
        // nowhere.
        view = EmptyLsvLoadingView()
        super.onDetach()
    }

    final override fun onRefresh(completeRefresh: Boolean) {
        // Only resets errorHandler. completeRefresh does not change the behaviour.
        errorHandler.reset()
    }

    final override fun onLsvClicked() {
        // Routing: with no connection, setup opens. For LSV_LIGHT, PROCESSING opens the processing
        // screen and any other state opens details. For other types, PROCESSING opens nothing.
        // completeAction runs in every case.
        val connection = loadingOptions!!.connection
        if (connection == null) {
            view.openLsvSetup()
        } else {
            if (PartnerBankType.LSV_LIGHT == connection.partnerBankType) {
                if (connection.bankConnectionState == BankConnectionState.PROCESSING) {
                    view.openLsvProcessing()
                } else {
                    view.openLsvDetails()
                }
            } else {
                if (connection.bankConnectionState != BankConnectionState.PROCESSING)
                    view.openLsvDetails()
            }
        }
        completeAction()
    }

    final override fun onEvoucherClicked() {
        view.openEvoucher()
    }

    final override fun onInfoClicked() {
        view.openInfo()
    }


    final override fun reload() {
        // Loading is shown before the request starts. The current view is passed to load, and
        // binder.bind runs after the request is issued.
        view.showLoading()
        connectionProvider.load(
                DataKey.Reload.RELOAD_REQUEST, LsvReloadObserver(this), view)
        binder.bind()
    }


    final override fun dataKey(): DataKey<Outcome<LoadingOptionsResponse, Throwable>> {
        // Key the base presenter loads; onDataLoaded receives its result.
        return DataKey.LoadingOptions.LOADING_OPTIONS
    }

    final override fun onAttach(lifecycleOwner: LifecycleOwner) {
        // The base attach runs first. The connection-update observer is then tied to
        // lifecycleOwner, so it follows that owner's lifecycle.
        super.onAttach(lifecycleOwner)
        connectionProvider.observe(
                DataKey.Connection.CONNECTION_UPDATES,
                LsvConnectionObserver(this),
                lifecycleOwner)
    }
}
