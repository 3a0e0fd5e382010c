package o

/**
 * The bases of the voucher screen's contract (fromQueueItemList): its view extends ICustomTabsCallback,
 * its presenter onNavigationEvent. They add no member of their own.
 */
interface shouldAnimateContextView {
    interface ICustomTabsCallback

    interface onNavigationEvent
}
