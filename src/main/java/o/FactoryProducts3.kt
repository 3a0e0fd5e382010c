package o

import android.content.Context
import android.os.Handler
import app.MetadataSource
import common.DrawableLoader
import dagger.Lazy

/** What ActionHandlerFactory builds from an action repository, a dialog owner and its callback; nothing calls on it. */
class ActionHandler(repository: ActionRepository, dialogOwner: DialogOwner, callback: Callback) {
    /** The callback an ActionHandler is given; nothing calls on it. */
    interface Callback
}

/** The action repository ActionHandlerFactory hands on; nothing calls on it. */
interface ActionRepository

/** The connection service ConnectionCallbackFactory hands on (ServiceBundle keeps one); nothing calls on it. */
interface ConnectionService

/** The connection settings ConnectionCallbackFactory hands on; nothing calls on it. */
interface ConnectionSettings

/** What ConnectionCallbackFactory builds over a connection service and its settings; nothing calls on it. */
class ConnectionHandler(val service: ConnectionService, val settings: ConnectionSettings)

/** The flusher ContentDescriptionFactory hands on; nothing calls on it. */
interface NougatFlusher

/** The text service TextFactory builds over a width measurer and ContentDescriptionFactory hands on; nothing calls on it. */
class TextService(val widthMeasurer: WidthMeasurer)

/** The width measurer a TextService is built over; nothing calls on it. */
interface WidthMeasurer

/** What ContentDescriptionFactory builds from a drawable loader, a flusher and a text service; nothing calls on it. */
class ContentDescriptionService(drawableLoader: DrawableLoader, flusher: NougatFlusher, textService: TextService)

/** The rating source ContextAvailableFactory hands on and a RatingHolder keeps; nothing calls on it. */
interface RatingSource

/** What RatingFactory builds over a rating source; nothing calls on it. */
class RatingHolder(val source: RatingSource)

/** What ContextAvailableFactory builds from its six dependencies; nothing calls on it. */
class ContextAvailableHandler(
    activityHolder: ActivityHolder,
    ratingSource: RatingSource,
    first: Any?,
    second: Any?,
    metadataSource: MetadataSource,
    third: Any?,
)

/** The API DelegateFactory hands on (ServiceBundle keeps one); nothing calls on it. */
interface DelegateApi

/** What DelegateFactory builds over its API; nothing calls on it. */
class Delegate(val api: DelegateApi)

/** The item creator ActionBarOverlayLayoutFactory hands on; nothing calls on it. */
interface ItemCreator

/** The display state ActionBarOverlayLayoutFactory hands on lazily; nothing calls on it. */
interface DisplayState

/** What ActionBarOverlayLayoutFactory builds from its five dependencies; nothing calls on it. */
class VisibilityController(
    context: Context,
    api: PlaybackStateCompatApi22,
    displayState: Lazy<DisplayState>,
    itemCreator: ItemCreator,
    handler: Handler,
)
