/*
 * An injectable class with no state; its constructor takes no dependencies.
 */
package app

import javax.inject.Inject

class NavigationCallbacks @Inject constructor()
