/*
 * Holds the settings screen flag for showing the security contact button.
 */
package o

data class SettingsConfiguration(
    @JvmField val showSecurityContactButton: Boolean = true
)
