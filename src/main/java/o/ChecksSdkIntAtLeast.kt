package o

/** The navigation description ChecksSdkIntAtLeastFactory hands on; nothing calls on it. */
interface setDefaultNavigationContentDescription

/** The caller input ChecksSdkIntAtLeastFactory hands on; nothing calls on it. */
interface getCallerInput

/** What ChecksSdkIntAtLeastFactory builds from its three dependencies; nothing calls on it. */
class ChecksSdkIntAtLeast(
    val description: setDefaultNavigationContentDescription,
    val disconnect: disconnect,
    val callerInput: getCallerInput,
)
