/*
 * Declares how a string key maps to an Int id, and how ids give plain strings, formatted strings
 * and string arrays.
 */
package o

interface StringResources {

    fun lookupId(key: String): Int

    fun format(stringRes: Int, vararg formatArgs: Any): String

    fun getString(stringRes: Int): String

    fun getStrings(resourceArray: Int): Array<String>

}
