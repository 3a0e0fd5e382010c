/*
 * Declares the imprint screen's view and presenter contract. The view is routable under the fixed
 * path "/imprint" and can open a URL, email, phone call or map. The presenter reacts to clicks
 * once attachView supplies a view.
 */
package app

import android.content.Intent

interface ImprintContract {
    interface View : RoutableView
    {
        override fun hasRoute(): Boolean = true

        override fun getRoute() : String { return "/imprint" }

        fun openUrl(url : String)

        fun startActivity(intent: Intent)

        fun openEmail(email: String)

        fun callPhone(phoneNumber: String)
        fun openMap(address: String)
    }

    interface Presenter {
        fun attachView(view: View)
        fun onUrlClicked()
        fun onEmailClicked()
        fun onPhoneClicked()
        fun onAddressClicked()
    }
}
