package shared

import app.AppContextWrapper
import ch.bcv.melrivel.R
import javax.inject.Inject

/**
 * Shows the address of the conditions of use (the link the row opens) on the terms-and-conditions
 * screen once started; nothing is shown while no view is attached.
 */
class SettingsTermsAndConditionsPresenter @Inject constructor(
    private val contextWrapper: AppContextWrapper,
) {
    private var view: SettingsTermsAndConditionsView? = null

    fun attachView(view: SettingsTermsAndConditionsView) {
        this.view = view
    }

    fun start() {
        view?.showConditionOfUseUrl(contextWrapper.getString(R.string.pkapp_conditionsOfUse_link_conditionOfUse))
    }
}
