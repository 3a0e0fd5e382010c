/*
 * Supplies an IntentCreator that ignores its parameters, returning a blank Intent and no extras.
 */
package o

import android.content.Intent

import javax.inject.Inject

public class IntentFactory @Inject constructor() : IntentCreator {

    override val extras: IntentExtras?
        get() = null

    override fun createIntent(params: Map<String, String>): Intent {
        return Intent()
    }
}
