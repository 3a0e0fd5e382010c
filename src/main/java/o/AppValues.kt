/*
 * Holds static helpers, callable from Java, that return fixed strings; injected instances carry no
 * state.
 */
package o

import javax.inject.Inject

class AppValues
@Inject constructor() {
    companion object {
        @JvmStatic
        fun emptyValue() = ""

        @JvmStatic
        fun empty() = ""

        @JvmStatic
        fun emptyText() = ""

        @JvmStatic
        fun packageName() = "ch.bcv.mobile.android"
    }
}
