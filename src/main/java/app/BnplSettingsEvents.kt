/*
 * Bundles four callbacks into one value: a back action, a switch that receives its new Boolean
 * state, a retry and a link selection that carries a String. Equality, hashing and toString are
 * written by hand over exactly these four callbacks, so two holders match only when every callback
 * equals its counterpart.
 */
package app

class BnplSettingsEvents(
  internal val onBackPressed: () -> Unit,
  val onBnplSwitched: (Boolean) -> Unit,
  val onRetryRequestedByUser: () -> Unit,
  val onBnplSettingsLinkSelected: (String) -> Unit
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BnplSettingsEvents) return false

    if (onBackPressed != other.onBackPressed) return false
    if (onBnplSwitched != other.onBnplSwitched) return false
    if (onRetryRequestedByUser != other.onRetryRequestedByUser) return false
    if (onBnplSettingsLinkSelected != other.onBnplSettingsLinkSelected) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the four hashes in the same order as equals, with multiplier 31, so equal holders
    // always hash alike.
    var result = onBackPressed.hashCode()
    result = 31 * result + onBnplSwitched.hashCode()
    result = 31 * result + onRetryRequestedByUser.hashCode()
    result = 31 * result + onBnplSettingsLinkSelected.hashCode()
    return result
  }

  override fun toString(): String =
    "BnplSettingsEvents(onBackPressed=$onBackPressed, onBnplSwitched=$onBnplSwitched, onRetryRequestedByUser=$onRetryRequestedByUser, onBnplSettingsLinkSelected=$onBnplSettingsLinkSelected)"

}
