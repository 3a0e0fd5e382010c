package o

import android.view.View
import android.widget.RadioButton

/** A tap on an account's row or its radio button selects that account. */
class AccountClickListener(
  private val fragment: AccountSelectionFragment,
  private val account: AccountItem,
  private val button: RadioButton?,
) : View.OnClickListener {
  override fun onClick(view: View?) = AccountSelectionFragment.onAccountClicked(fragment, account, button)
}
