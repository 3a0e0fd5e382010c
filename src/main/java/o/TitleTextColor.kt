/*
 * Declares a subclass of ToolbarBase that adds no members of its own.
 */
package o

class TitleTextColor : ToolbarBase() {
}
