package o

/** The alert list that AlertListFactory builds from its dependency, key handler and list builder; nothing calls on it. */
class AlertList(dependency: Any, keyHandler: KeyHandler, listBuilder: ListBuilder)

/** The alert list's key handler; nothing calls on it. */
interface KeyHandler

/** The alert list's list builder; nothing calls on it. */
interface ListBuilder
