package o

import common.TransactionDetailP2PContract as P2PDetail

/**
 * The initiator's side of a P2P transaction detail (TransactionDetailP2PStatusFragment): money sent
 * or a request made, with the states only the initiator sees and the cancel and remind buttons the
 * presenter answers by their tags.
 */
interface TransactionDetailP2PContract {

    interface DetailPresenter : P2PDetail.Presenter

    interface DetailView : P2PDetail.DetailView {
        fun showRequestPending(date: String)

        fun showRequestOpen(date: String, message: String)

        fun showRequestAwaitingResponse(date: String)

        fun showRequestPendingRemind(date: String, message: String)

        fun showMoneyTransferPending(date: String)

        fun showRequestDenied(date: String)

        fun showRequestRejected(date: String)

        fun showRequestFailed(date: String)
    }
}
