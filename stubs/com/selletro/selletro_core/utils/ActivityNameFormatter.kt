// Replacement for the feedback SDK core's activity name formatter (the SDK core is not served by
// any registry): the simple class name of an activity's toString() ("a.b.MainActivity@1f2e" gives
// "MainActivity").
package com.selletro.selletro_core.utils

object ActivityNameFormatter {
    fun format(activityDescription: String): String =
        activityDescription.substringBefore('@').substringAfterLast('.')
}
