package o

import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse

/** The partner bank the account loads money from by direct debit (LSV), if one is connected. */
interface BankConnectionService {
    val partnerBank: PartnerBankResponse?

    /** The ways of loading money the issuer offers, with the partner banks to choose from. */
    fun fetchLoadingOptions(): LoadingOptionsResponse

    /** Keeps [bank] as the one the LSV registration that follows connects. */
    fun selectBank(bank: PartnerBankResponse)
}
