/*
 * Open subclass of BaseComponent that adds no members of its own.
 */
package o

internal open class SimpleComponent : BaseComponent()
