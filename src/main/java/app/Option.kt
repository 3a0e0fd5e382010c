package app

/**
 * Base of the options; it declares no members of its own.
 */
abstract class Option
