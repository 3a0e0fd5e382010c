/*
 * Declares a color state list type that adds nothing to StateListBase.
 */
package o

class ThemeAttrColorStateList : StateListBase()
