/*
 * Defines both sides of a screen for editing private customer data. The View exposes a getter and
 * setter pair for each name, address and contact field, plus progress, success, error, validation
 * and enable-state callbacks. The Presenter takes user events such as input validity, terms
 * acceptance, submit and cancel. A presenter receives the view through attachView and lets it go
 * through detachView; between the two it reads fields through the getters and answers through the
 * setters and show methods.
 */
package o

import androidx.lifecycle.LifecycleOwner
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import java.util.UUID

/**
 * Contract between the private customer data screen and its presenter.
 */
interface CustomerDataContract {
    /**
     * Extends LifecycleOwner, so observers can be tied to the screen's lifecycle.
     */
    interface View : LifecycleOwner {
        fun setPostalCode(postalCode: String)

        fun hideProgress()

        fun getFirstName(): String

        fun getCountry(): String

        fun getLastName(): String

        fun showSuccess()

        fun getPostalCode(): String

        fun showProgress()

        fun setEmail(email: String)

        fun getEmail(): String

        fun setPhoneNumber(phoneNumber: String)

        fun getPhoneNumber(): String

        fun setFirstName(firstName: String)

        fun setStreet(street: String)

        fun getStreet(): String

        fun setLastName(lastName: String)

        fun showCustomer(response: PrivateCustomerResponse)

        fun getCity(): String

        fun setCity(city: String)

        fun setTermsAccepted(accepted: Boolean)

        fun close()

        fun showRequestId(uuid: UUID)

        fun showError(throwable: Throwable)

        fun showValidationError(message: String)

        /**
         * Submit and input enabling are separate switches, so a presenter can lock the fields
         * during a request and still control the button on its own.
         */
        fun setSubmitEnabled(enabled: Boolean)

        fun setInputEnabled(enabled: Boolean)
    }

    interface Presenter : BaseContract.Presenter {
        fun attachView(view: View)

        fun onInputValidChanged(valid: Boolean)

        fun loadCustomer()

        fun onSubmitClicked()

        fun onTermsAcceptedChanged(accepted: Boolean)

        fun onCancelClicked()

        fun detachView()

        fun getCustomerName(): String
    }

}
