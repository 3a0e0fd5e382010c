/*
 * Subclasses BaseTypefaceSwitch without adding or overriding any member.
 */
package o

class TypefaceSwitch : BaseTypefaceSwitch()
