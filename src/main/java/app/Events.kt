package app

/**
 * Events of the app; each one extends [Base].
 */
class Events {
    abstract class Base
}
