/*
 * Maps a setCheckedInt to a shouldShowIcon, choosing the builder by whether item.extraCallback has
 * a non-null extraCallbackWithResult.
 */
package o

object setSubMenu {

    @JvmStatic
    fun onMessageChannelReady(item: setCheckedInt): shouldShowIcon {
        val listView = item.extraCallback.extraCallbackWithResult
        return when {
            // A present value passes its onNavigationEvent to setIsActionButton; otherwise
            // hasCollapsibleActionView gets a converted onMessageChannelReady and two item fields.
            listView != null ->
                setIsActionButton(item.extraCallback, listView.onNavigationEvent)

            else ->
                hasCollapsibleActionView(
                        drawableHotspotChanged.onRelationshipValidationResult(item.extraCallback.onMessageChannelReady),
                        item.extraCallbackWithResult,
                        item.ICustomTabsCallback
                )
        }
    }
}
