package o

import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * What the pay-later settings show. [theme] is the error of the last load or change (the screen then
 * shows only it and a retry button); the switch can be used only when the user is eligible; the
 * portal rows appear when the backend gives their links. The default app is the prepaid variant
 * (see o.TwoFactorConfirmer), hence its disclaimer unless told otherwise.
 */
data class BnplSettingsUiState(
    val theme: ErrorResponseInfo? = null,
    val isSwitchEnabled: Boolean = false,
    val isSwitchChecked: Boolean = false,
    val portalStartUrl: String? = null,
    val portalAutomatedUrl: String? = null,
    val isPrepaid: Boolean = true,
)
