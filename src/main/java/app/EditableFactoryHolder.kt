/*
 * Injectable wrapper that exposes the platform's shared Editable.Factory as a plain field.
 */
package app

import android.text.Editable

import javax.inject.Inject

public class EditableFactoryHolder @Inject constructor() {

    @JvmField
    public val editableFactory: Editable.Factory = Editable.Factory.getInstance()
}
