package app

/**
 * An element that has a type; it declares no members of its own.
 */
interface TypedElement
