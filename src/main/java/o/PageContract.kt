/*
 * Declares the callbacks between a paged screen's host and its listener, plus the Page value they
 * exchange. The host receives lifecycle and saved-state calls, and it is handed its PageListener
 * through onCreate.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment

interface PageContract {

    interface PageListener {

        fun setPages(
            pages: List<Page>
        )

        fun onStart(
        )

        fun onStop(
            id: Int
        )

        fun setEnabled(
            enabled: Boolean
        )

        fun reset(
        )
    }

    interface PageHost {

        fun onResume(
        )

        /**
         * Following Android convention, savedInstanceState is null on a fresh creation and
         * non-null when recreated from saved state.
         */
        fun onCreate(
            target: PageListener,
            savedInstanceState: Bundle?
        )

        fun onDetach(
        )

        fun performShow(
            outState: Bundle
        )

        fun onPause(
        )

        /**
         * The page argument is an Int; the code here does not tie it to Page.id or to a list
         * index.
         */
        fun selectPage(
            page: Int
        )

        fun restoreState(
            state: Bundle
        )
    }

    /**
     * A titled page with its fragment, icon resource and id.
     */
    data class Page(
        val title: String,
        val fragment: Fragment,
        val iconResource: Int,
        val id: Int
    )
}
