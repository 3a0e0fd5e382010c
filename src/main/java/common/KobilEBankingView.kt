package common

/** The security-app login step as its presenter answers it: the contract number was rejected. */
interface KobilEBankingView {
    fun onReportRequested()
}
