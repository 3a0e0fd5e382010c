/*
 * Holds the three event handlers of a result screen and compares instances by those handlers
 * rather than by identity.
 */
package app

class ResultEvents(
        @JvmField val onPrimaryButtonClick: () -> Unit,
        @JvmField val onSecondaryButtonClick: () -> Unit,
        @JvmField val onBackPressed: (confirmDialogOpen: Boolean, bottomSheetOpen: Boolean) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultEvents) return false

        // Function values usually compare by identity, so two instances built from fresh lambdas
        // are unequal.
        if (onPrimaryButtonClick != other.onPrimaryButtonClick) return false
        if (onSecondaryButtonClick != other.onSecondaryButtonClick) return false
        if (onBackPressed != other.onBackPressed) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, using the 31 multiplier, so equal
        // instances hash alike.
        var result = onPrimaryButtonClick.hashCode()
        result = 31 * result + onSecondaryButtonClick.hashCode()
        result = 31 * result + onBackPressed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResultEvents(onPrimaryButtonClick=$onPrimaryButtonClick, onSecondaryButtonClick=$onSecondaryButtonClick, onBackPressed=$onBackPressed)"
    }
}
