package common

/** The e-banking login step as its presenter answers it: the credentials entered were rejected. */
interface EBankingLoginView {
    fun execute()
}
