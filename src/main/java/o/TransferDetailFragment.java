package o;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;

/**
 * The transaction detail launcher's page for a transfer entry (a load or an unload): the generic
 * detail page, whose view shows a load from a bank account, an ESR load and an unload.
 */
public class TransferDetailFragment extends TransactionDetailGenericFragment {
}
