/*
 * Each entry builds an Intent from string parameters and reports its routing target.
 */
package o

import android.content.Intent

interface RoutingEntry {
    fun createIntent(params: Map<String, String>): Intent

    fun getTarget(): RoutingTarget
}
