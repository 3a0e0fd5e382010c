package o

/** What ContentFactory builds from a dialog owner, an argument, the API configuration and a view reference; nothing calls on it. */
class ContentInstaller(owner: DialogOwner, argument: Any?, apiConfig: ApiConfig, viewRef: ViewRef)

/** The API configuration ContentFactory hands on; nothing calls on it. */
interface ApiConfig

/** The view reference ContentFactory hands on; nothing calls on it. */
interface ViewRef
