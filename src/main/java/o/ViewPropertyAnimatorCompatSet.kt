/*
 * Declares one method turning a playSequentially source into onActionModeFinished items.
 */
package o

interface ViewPropertyAnimatorCompatSet {
    fun items(source: playSequentially): List<onActionModeFinished>
}
