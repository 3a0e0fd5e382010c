/*
 * Ties P2PSendRequestFragment to P2PSendRequestModel and its layout resource via the ContentLayout
 * annotation.
 */
package o

import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSendRequestFragment

@ContentLayout(
    value = ch.melrivel.payment.R.layout.fragment_p2p_send_request
)
public class P2PSendRequest : P2PSendRequestFragment<P2PSendRequestModel>() {
    public companion object
}
