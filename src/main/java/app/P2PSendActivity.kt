/*
 * Hosts P2PSendFragment in fragmentContainer under the send header, exposes itself to routing at
 * "/p2p", and lets the current fragment take over back presses.
 */
package app

import android.os.Bundle
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.P2PChangeSettingsActivity
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener
import o.GiftSendRequestFragment as P2PSendFragment
import o.ContentLayout

@ContentLayout(layout = R.layout.activity_p2p_send)
class P2PSendActivity : P2PChangeSettingsActivity(), RoutedScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ch.bcv.melrivel.R.string.pkapp_p2pSend_header_send)
        // After recreation the restored fragment is still present, so it is added only when the
        // container is empty, which prevents duplicates.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, P2PSendFragment())
                .commit()
        }
    }

    override fun getRoutePath(): String {
        return "/p2p"
    }

    override fun isRoutable(): Boolean {
        return true
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val backPressHandleListener = currentFragment as? OnBackPressHandleListener
        // The default back action runs unless the current fragment is an OnBackPressHandleListener
        // that returns true.
        if (backPressHandleListener?.isBackPressHandled() != true) {
            super.onBackPressed()
        }
    }
}
