package o

// What o.OptionalUpdateRoute holds for the optional update's route; the route calls none of their
// members, and its listener (o.OpenUriListener, another version of the built OptionalUpdateListener)
// stays out, so none are declared.

/** Shows the route's dialog. */
interface DialogNavigator

/** Reports the route's events (close, update, do not remind). */
interface EventDispatcher

/** The app's update state. */
interface AppUpdateState

/** Whether and when the optional update was last offered. */
interface UpdateReminderSettings

/** The installed app's version. */
interface VersionProvider
