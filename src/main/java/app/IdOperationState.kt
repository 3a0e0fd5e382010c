package app

/** The ID operation screen's state ([IdOperationViewModel]): whether the order view (MVP) is on. */
data class IdOperationState(val isOrderViewMvpEnabled: Boolean = false) {
    companion object {
        fun create(isOrderViewMvpEnabled: Boolean) = IdOperationState(isOrderViewMvpEnabled)
    }
}

/** The terminal's key an [IdOperationViewModel] is made with; no members named. */
interface TerminalKey

/** The data of an ID operation ([IdOperationViewModel.operationData]); no members named. */
interface IdOperationData
