package o

import ch.melrivel.payment.R

/** The detail of money sent or a request made by this customer. */
@ContentLayout(R.layout.fragment_transaction_detail_p2p_sender)
class TransactionDetailP2PSenderFragment : TransactionDetailP2PStatusFragment<TransactionDetailP2PContract.DetailPresenter>()
