/*
 * Pairs the onboarding pager's view and presenter contracts. The view declares the presenter's
 * data-entry methods again with the same signatures, plus pager controls and queries such as lock,
 * skip, back-press registration and the PIN definition screen. OnboardingActivityPresenter
 * implements the presenter and calls back into the view from onPageChanged, onNewSession,
 * onRelationshipsLoaded and onIdentificationRequested.
 */
package o

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import org.joda.time.LocalDate

/**
 * The onboarding pager (OnboardingActivity) and its presenter. The view is the host its
 * identification steps report to (BaseIdentificationFragment.Callback): each step's callback is
 * passed on under the pager's own name.
 */
interface OnboardingContract {

    interface OnboardingView : BaseIdentificationFragment.Callback, ResidenceStepHost {
        fun isLocked(): Boolean
        fun isSkippable(): Boolean
        fun resetPendingFlag()
        fun registerOnBackPressedDispatcher()
        fun unregisterOnBackPressedDispatcher()
        fun onOnboardingFinished()
        fun addPinDefinitionScreen()
        fun removePinDefinitionScreen()
        fun onUserDataUpdated(firstName: String?, lastName: String?, dateOfBirth: LocalDate?, nationality: String?)
        fun onUserDataUpdated(street: String?, houseNumber: String?, zipCode: String?, city: String?, country: String?)
        fun onRelationshipsLoaded(relationships: List<RelationshipToSwitzerland>)
        fun getIdentificationInformation(): AuthenticationRelatedIdentificationSetInformation?
        fun hasPendingIdentification(): Boolean
        fun onIdentificationRequested()

        /** Goes on to the next page (the pager's own continue). */
        fun onContinue()

        override fun getIdentificationInfo() = getIdentificationInformation()

        /**
         * A step's isConfirmed is answered by hasPendingIdentification, so it reads true exactly
         * when the view reports a pending identification.
         */
        override fun isConfirmed() = hasPendingIdentification()

        /**
         * A step's continue goes to onIdentificationRequested rather than to onContinue, so the
         * implementation chooses whether the pager moves.
         */
        override fun onContinue2() = onIdentificationRequested()

        /**
         * The overloads differ in arity: four arguments with a LocalDate reach the personal-data
         * onUserDataUpdated, five strings reach the address one.
         */
        override fun onSubmit(first: String?, second: String?, localDate: LocalDate?, third: String?) =
            onUserDataUpdated(first, second, localDate, third)

        override fun onSubmit(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
            onUserDataUpdated(first, second, third, fourth, fifth)

        override fun setRelationships(list: List<RelationshipToSwitzerland>) = onRelationshipsLoaded(list)
    }

    /**
     * OnboardingActivityPresenter uses the view from attach null-safely, so calls before attach
     * update its data but skip the view.
     */
    interface OnboardingPresenter {
        fun attach(view: OnboardingView)
        fun onResume()
        fun onPause()
        fun onPageChanged()
        fun onNewSession()
        fun onUserDataUpdated(firstName: String?, lastName: String?, dateOfBirth: LocalDate?, nationality: String?)
        fun onUserDataUpdated(street: String?, houseNumber: String?, zipCode: String?, city: String?, country: String?)
        fun onRelationshipsLoaded(relationships: List<RelationshipToSwitzerland>)
        fun getIdentificationInformation(): AuthenticationRelatedIdentificationSetInformation?
        fun hasPendingIdentification(): Boolean
        fun onIdentificationRequested()
    }
}
