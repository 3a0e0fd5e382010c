package o

import android.os.Handler

/** The item tracker MarketingContentFactory hands on; nothing calls on it. */
interface ItemTracker

/** The item validator MarketingContentFactory hands on; nothing calls on it. */
interface ItemValidator

/** The item cache MarketingContentFactory hands on; nothing calls on it. */
interface ItemCache

/** The item mapper MarketingContentFactory hands on; nothing calls on it. */
interface ItemMapper

/** What MarketingContentFactory builds over its seven dependencies; nothing calls on it. */
class MarketingContentPresenter(
    val repository: ItemRepository,
    val loader: ItemLoader,
    val handler: Handler,
    val mapper: ItemMapper,
    val cache: ItemCache,
    val validator: ItemValidator,
    val tracker: ItemTracker,
)
