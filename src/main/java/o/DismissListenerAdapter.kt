/*
 * Adapts a Kotlin lambda to DialogInterface.OnDismissListener and passes the dismissed dialog
 * straight through.
 */
package o

import android.content.DialogInterface

class DismissListenerAdapter(
        private val callback: (DialogInterface) -> Unit,
) : DialogInterface.OnDismissListener {


    override fun onDismiss(di: DialogInterface) {
        callback(di)


    }


}
