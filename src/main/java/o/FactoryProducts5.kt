package o

/** The style resources OnKeyDownFactory hands on; nothing calls on them. */
interface StyleResources

/** What OnKeyDownFactory builds from a value, an API client and style resources; nothing calls on it. */
class OnKeyDownHandler(val value: Any?, val apiClient: ApiClient, val styleResources: StyleResources)

/** The content opener ContentChangedFactory hands on; nothing calls on it. */
interface ContentOpener

/** The app environment ContentChangedFactory hands on; nothing here calls on it. */
interface AppEnvironment

/** The content delegate ContentChangedFactory hands on; nothing calls on it. */
interface ContentDelegate

/** The playback API ContentChangedFactory hands on; nothing calls on it. */
interface PlaybackApi

/** What ContentChangedFactory builds from its five dependencies; nothing calls on it. */
class ContentChangedHandler(
    val opener: ContentOpener,
    val environment: AppEnvironment,
    val delegate: ContentDelegate,
    val textSource: TextSource,
    val playbackApi: PlaybackApi,
)

/** The session service a ServiceBundle carries; nothing calls on it. */
interface SessionService

/** The result receiver proxy a ServiceBundle carries; nothing calls on it. */
interface ResultReceiverProxy

/** The long value source a ServiceBundle carries; nothing calls on it. */
interface LongValueSource
