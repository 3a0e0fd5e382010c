package o

/**
 * A screen whose views VisibilityToggleListener shows and hides (FullscreenImageDialog's header).
 */
interface VisibilityAnimation
