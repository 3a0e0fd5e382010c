package app

/**
 * Vertical layout values provided through LocalLayoutVertical.
 */
class LayoutVertical
