/*
 * Removes two stored preference entries when a reported value falls in a set numeric range.
 */
package o

import javax.inject.Inject

class PreferenceResetHandler @Inject constructor(private val store: PreferenceStore) : ValueListener {

    override fun onValueChanged(i: Int) {
        // For example, 21100500 qualifies, but 21129000 does not.
        if (i != 0 && 21100000 <= i && i < 21129000) {
            store.preferences.edit()
                .remove(SettingKey.legacy.entry.key)
                .apply()

            store.preferences.edit()
                .remove(SettingKey.outdated.record.key)
                .apply()
        }
    }
}
