package ch.melrivel.payment.ui.activities.settings.helpandcontact

/**
 * The help-and-contact screen's teardown (it calls no detach): its presenter lets go of the
 * destroyed screen, so a late answer no longer reaches it.
 */
internal fun SettingsHelpAndContactActivity.releaseProxy() = presenter.release()
