/*
 * Presents one gift-wrapping item. The item must be set before loading. Its background and
 * foreground are then fetched by content id, and the loaded pair drives the view calls that
 * follow, including unlocking details when the item is locked.
 */
package core

import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import javax.inject.Inject

class GiftWrappingPresenter @Inject constructor(
    context: PresenterContext,
    environment: PresenterEnvironment,
    private val repository: GiftWrappingRepository,
) :
    BasePresenter(context, environment),
    GiftWrappingContract.Presenter {

    /**
     * Must be assigned through setItem before loadData or any click handler runs, because reading
     * an unassigned lateinit property throws.
     */
    private lateinit var item: GiftWrappingItem

    override fun setItem(item: GiftWrappingItem) {
        this.item = item
    }

    /**
     * Fetches the two parts one after the other and returns the background first, which is the
     * order onDataLoaded destructures them in.
     */
    override suspend fun loadData(): Pair<String, String> {
        val background = repository.getBackground(item.contentId)
        val foreground = repository.getForeground(item.contentId)
        return background to foreground
    }

    override fun onDataLoaded(data: Any?, refresh: Boolean) {
        val (background, foreground) = data as Pair<String, String>
        val view = attachedView as GiftWrappingContract.View?
        if (view != null) {
            view.showBackground(background, item.contentId)
            view.refresh()
            view.showForeground(foreground, item.contentId)
            view.showTitle(item.title)
        }

        // Unlocking info appears only for locked items, after the title, and only while a view is
        // still attached.
        if (!item.unlocked) {
            val view1 = attachedView as GiftWrappingContract.View?
            if (view1 != null) {
                view1.showUnlockingInfo(
                        item.unlockingTitle,
                        item.unlockingDescription,
                        item.unlockingInAppLinkLabel,
                        item.unlockingInAppLink
                )
            }
        }
    }

    override fun onCloseClicked() {
        val view = attachedView as GiftWrappingContract.View?
        if (view != null) {
            view.close()
        }
    }

    override fun onOpenClicked() {
        val view = attachedView as GiftWrappingContract.View?
        if (view != null) {
            view.openContent(item.contentId)
        }
    }

}
