package o

/**
 * Support of the drawer slide animation; it declares no members of its own.
 */
interface DrawerSlideAnimationSupport
