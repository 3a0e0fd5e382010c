package o

// Puts the activation switch back to its previous state and re-attaches the listener.
class ActivationToggleRunnable(private val presenter: CouponActivationPresenter, private var checked: Boolean) : Runnable {
    override fun run() {
        // Inverts the value the user switched to, undoing the toggle.
        presenter.couponView.setActivationChecked(!checked)
        presenter.couponView.setActivationCheckedChangeListener(presenter.activationCheckedChangeListener)
    }
}
