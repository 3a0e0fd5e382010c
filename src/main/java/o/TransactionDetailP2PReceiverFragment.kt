package o

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseReceiverFragment

/** The detail of money received or a request to pay, answered here. */
@ContentLayout(R.layout.fragment_transaction_detail_p2p_receiver)
class TransactionDetailP2PReceiverFragment : TransactionDetailP2PBaseReceiverFragment<Contract.Presenter>()
