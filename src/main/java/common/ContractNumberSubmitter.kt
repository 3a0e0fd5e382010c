package common

/** The security-app login step's presenter: takes the e-banking contract number the user typed. */
interface ContractNumberSubmitter {
    fun submitContractNumber(contractNumber: String)
}
