/*
 * Runs a lambda once on a background thread; constructing it starts the work.
 */
package com.selletro.selletro_core.networking

import android.os.AsyncTask

class ExecuteAsync(val handler: () -> Unit) : AsyncTask<Void, Void, String>() {
    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): String? {
        handler()
        return null
    }
}
