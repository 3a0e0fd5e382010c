/*
 * Declares a subclass of DragToOpenHelper.Base that adds no behavior.
 */
package o

class WeightSum : DragToOpenHelper.Base()
