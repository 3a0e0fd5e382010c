/*
 * Builds the Backend for a caller. The marketing API's backend is used only when the stored
 * preference, the feature flag and the permission check all agree; otherwise a DefaultBackend is
 * used.
 */
package o

import android.content.Context

import ch.melrivel.injection.annotation.qualifier.ApplicationContext

import javax.inject.Inject

internal class BackendFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: PreferenceStore,
    private val featureFlags: FeatureFlags,
    private val permissions: PermissionChecker,
    readPermission: ReadPermission
) {

    fun create(marketingApi: MarketingApi): Backend {
        val isEnabled = preferences.getBoolean(PreferenceKeys.backendEnabled)
        val hasPermission = permissions.isGranted(context)
        val isAvailable = featureFlags.isEnabled()

        // All three checks run on every call. If marketingApi.backend() returns null here, the !!
        // throws.
        val backend = if (isEnabled && isAvailable && hasPermission) {
            marketingApi.backend()!!
        } else {
            DefaultBackend()
        }

        // Even the fallback gets the stored preference, so a DefaultBackend can report enabled.
        backend.setEnabled(isEnabled)

        return backend
    }
}
