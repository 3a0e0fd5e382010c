package core

import android.content.Context
import android.content.Intent
import o.TransactionHistoryActivity

/**
 * Intents the result screens start from their buttons.
 */
object NavigationIntents {
    /** The transaction history, which lists the requests just sent; null without a context. */
    @JvmStatic
    fun startIntent(context: Context?): Intent? = context?.let { TransactionHistoryActivity.newIntent(it) }
}
