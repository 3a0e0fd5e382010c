package common

import javax.inject.Inject

/**
 * Builds the transaction rows of the home screen's transaction section (home/TransactionHomeSection).
 */
class TransactionItemViewHolderFactory @Inject constructor()
