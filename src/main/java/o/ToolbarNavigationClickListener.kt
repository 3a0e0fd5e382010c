/*
 * Interface that only combines OptionsItemSelectionListener and DrawerSlideAnimationSupport,
 * declaring nothing itself.
 */
package o

interface ToolbarNavigationClickListener : OptionsItemSelectionListener, DrawerSlideAnimationSupport
