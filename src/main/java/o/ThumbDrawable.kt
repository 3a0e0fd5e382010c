/*
 * Declares an open, internal subclass of ThumbDrawableBase that adds no members.
 */
package o

internal open class ThumbDrawable : ThumbDrawableBase()
