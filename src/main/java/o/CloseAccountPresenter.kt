/*
 * When attached, the presenter starts the close-account use case for the current account, gives
 * that account id to the alert factory, then registers nine positions in a fixed order.
 */
package o

import android.content.Context
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import javax.inject.Inject

class CloseAccountPresenter @Inject constructor(
        @ApplicationContext context: Context,
        view: Any,
        session: Session,
        dialogRegister: DialogManager,
        dialogManager: DialogManager,
        navigation: Navigation,
        private val useCase: CloseAccountUseCase,
        private val alertFactory: AlertFactory
) : BasePresenter<Any>(
        context, view, session, dialogRegister, dialogManager, navigation) {

    override fun onAttach() {
        super.onAttach()
        // The current account and its accountId must both be non-null at attach time, or the !!
        // operators throw before the use case runs or any position is registered.
        val accountId = currentAccount()!!.accountId
        useCase.execute(accountId!!)
        alertFactory.accountId = accountId

        register(Positions.first())
        register(Positions.second())
        register(Positions.third())
        register(Positions.fourth())
        register(Positions.fifth())
        register(Positions.sixth())
        register(Positions.seventh())
        register(Positions.eighth())
        register(Positions.ninth())
    }

    override fun isValid(pin: String) = "0000000005" == pin

}
