/*
 * A ViewComponent that returns its view typed as the View subclass T.
 */
package app

import android.view.View

interface ViewProvider<T : View> : ViewComponent {

    fun view(): T
}
