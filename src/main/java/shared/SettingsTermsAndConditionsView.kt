package shared

/** The terms-and-conditions settings screen, as its presenter sees it. */
interface SettingsTermsAndConditionsView {
    fun showConditionOfUseUrl(url: String)
}
