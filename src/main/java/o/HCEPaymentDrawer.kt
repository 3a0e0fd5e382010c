package o

/** The HCE payment drawer: the payment cards to pay with by card emulation, one of them active. */
interface HCEPaymentDrawer {
    interface View {
        fun setItems(activePosition: Boolean)

        fun dismiss()

        fun reset()

        fun showDisabled()

        fun showEnabled()
    }

    interface Presenter {
        fun attach(view: View)

        fun detach()

        fun onPaymentMethodSelected(position: Boolean)
    }
}

/** Which payment card of the drawer is active, and selecting another at the backend. */
interface HCEPaymentDrawerState {
    var activePosition: Boolean

    fun selectPaymentCard(position: Boolean, callback: BackendCallback<Any?>)
}
