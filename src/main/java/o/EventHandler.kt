package o

/**
 * The handler a view sends its events to (o.ViewEventHandler); no members named.
 */
interface EventHandler
