package o

import javax.inject.Inject

/**
 * Which app this is. The default app is the prepaid variant: the tree's UI states take prepaid as
 * given unless told otherwise (o.VisibilityListener, o.BnplSettingsUiState).
 */
class AppVariant @Inject constructor() {
    fun isPrepaid(): Boolean = true
}
