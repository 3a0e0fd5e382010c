package o

import ch.melrivel.issuing.walletapp.model.PartnerBankResponse

/** The partner bank the account loads money from by direct debit (LSV), if one is connected. */
interface BankConnectionService {
    val partnerBank: PartnerBankResponse?
}
