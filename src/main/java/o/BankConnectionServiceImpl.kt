package o

import ch.melrivel.issuing.walletapp.model.BankConnectionState
import ch.melrivel.issuing.walletapp.model.LSVState
import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PartnerBankType
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.PartnerBankResponseInfo
import kotlinx.coroutines.runBlocking

/**
 * The partner bank connection over the issuer API: the loading options as the screens read them,
 * and the bank chosen for the LSV registration that follows.
 */
class BankConnectionServiceImpl(private val issuer: SmartphoneNetworkService) : BankConnectionService {
    override var partnerBank: PartnerBankResponse? = null
        private set

    /** Blocks until the issuer answers, as the screens call it while they are created. */
    override fun fetchLoadingOptions(): LoadingOptionsResponse {
        val info = runBlocking { issuer.findLoadingOptions() }.body()
        return LoadingOptionsResponse().apply {
            canLoadEvoucher = info?.canLoadEvoucher
            lsvStatus = info?.lsvStatus?.let { LSVState.valueOf(it.name) }
            partnerBanks = info?.partnerBanks?.map { it.toPartnerBank() }
            connection = info?.connection?.toPartnerBank()
        }
    }

    override fun selectBank(bank: PartnerBankResponse) {
        partnerBank = bank
    }

    private fun PartnerBankResponseInfo.toPartnerBank() = PartnerBankResponse().also {
        it.merchantUuid = merchantUuid
        it.merchantName = merchantName
        it.merchantLogoUuid = merchantLogoUuid
        it.partnerBankType = partnerBankType?.let { type -> PartnerBankType.valueOf(type.name) }
        it.bankConnectionState = bankConnectionState?.let { state -> BankConnectionState.valueOf(state.name) }
    }
}
