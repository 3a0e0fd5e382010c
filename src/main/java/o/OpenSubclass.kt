/*
 * Open, member-less subclass of BaseClass that other classes may extend.
 */
package o

open class OpenSubclass : BaseClass()
