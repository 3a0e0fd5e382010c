package o

/**
 * The third-party offers setting: a switch for accepting offers of partners, which asks for the
 * location registration when offers are accepted.
 */
interface ThirdPartyOfferContract {
    interface ThirdPartyOfferView {
        fun showSystemAlert()

        fun setSwitchChecked(checked: Boolean)

        fun openLocationRegistration()
    }

    interface ThirdPartyOfferPresenter {
        fun attachView(view: ThirdPartyOfferView)

        fun setAccepted(accepted: Boolean)

        fun detach()
    }
}
