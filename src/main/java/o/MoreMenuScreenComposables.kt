package o

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity
import ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity

internal object MoreMenuScreenComposables {

    /**
     * An empty composable that emits nothing. It fills a slot that takes composable content
     * without drawing anything in it.
     */
    internal val placeholder: @Composable () -> Unit = {}

    /**
     * White text, so the enclosing button must use a dark background for the label to stay
     * readable. The other labels here use melrivel_black.
     */
    internal val obneVanButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pkapp_more_button_createObneVan),
            style = MaterialTheme.typography.body1.plus(
                TextStyle(
                    color = colorResource(id = ch.melrivel.payment.R.color.white)
                )
            )
        )
    }

    /**
     * Unlike the other button labels, this one adds 16 dp horizontal padding and the test tag
     * "obneVanButtonTag". UI tests find the button by that tag, so renaming it breaks them.
     */
    internal val goToObneVanButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pkapp_more_button_goToObneVan),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .testTag("obneVanButtonTag"),
            style = MaterialTheme.typography.body1.plus(
                TextStyle(
                    color = colorResource(id = ch.melrivel.payment.R.color.melrivel_black)
                )
            )
        )
    }

    /**
     * Same style as the MELRIVEL ID label: body1 merged with melrivel_black. Only the colour is
     * overridden from body1.
     */
    internal val badgesAndChallengesText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.pkapp_more_button_badgesAndChallenges),
            style = MaterialTheme.typography.body1.plus(
                TextStyle(
                    color = colorResource(id = ch.melrivel.payment.R.color.melrivel_black)
                )
            )
        )
    }

    /**
     * Two fixed sections: profile settings (MELRIVEL ID, personal data) and about MELRIVEL (help and
     * contact, conditions of use). Items only in the first section carry icons. All five callbacks
     * passed to SettingsCallbacks are no-ops, so this list reacts to no callback events. The first
     * SettingsListContent argument is passed as null.
     */
    private val profileAndAboutSections: @Composable () -> Unit = {
        val sections = listOf(
            SettingsSection(
                title = stringResource(id = R.string.pkapp_more_sectionTitle_profileSettings),
                items = listOf(
                    SettingsItem(
                        title = stringResource(id = R.string.pkapp_more_title_obneVan),
                        subtitle = SettingsRoutes.Default.obneVanSubtitle(),
                        icon = ch.melrivel.payment.R.drawable.ic_melrivel_id,
                        target = ObneVanActivity::class.java
                    ),
                    SettingsItem(
                        title = stringResource(id = R.string.pkapp_settings_title_personalData),
                        subtitle = SettingsRoutes.Default.personalDataSubtitle(),
                        icon = ch.melrivel.payment.R.drawable.ic_account,
                        target = PersonalDataActivity::class.java
                    )
                )
            ),
            SettingsSection(
                title = stringResource(id = R.string.pkapp_more_sectionTitle_aboutMelrivel),
                items = listOf(
                    SettingsItem(
                        title = stringResource(id = R.string.pkapp_more_title_helpAndContact),
                        subtitle = SettingsRoutes.Default.helpAndContactSubtitle(),
                        icon = null,
                        target = SettingsHelpAndContactActivity::class.java
                    ),
                    SettingsItem(
                        title = stringResource(id = R.string.pkapp_more_title_conditionsOfUse),
                        subtitle = SettingsRoutes.Default.conditionsOfUseSubtitle(),
                        icon = null,
                        target = SettingsTermsAndConditionsActivity::class.java
                    )
                )
            )
        )
        val content = SettingsListContent(
            null,
            sections = sections,
            listener = DefaultSettingsListener,
            showEmail = true,
            showLinks = true
        )
        SettingsList(
            settingsListContent = content,
            callbacks = SettingsCallbacks(
                {},
                {},
                {},
                {},
                {}
            )
        )
    }
}
