/*
 * Data class holding one flag, true by default, with a custom toString label.
 */
package o

public data class VisibilityListener(val isPrepaidEnabled: Boolean = true) {
    override fun toString(): String = "TutorialUiState(isPrepaidEnabled=$isPrepaidEnabled)"
}
