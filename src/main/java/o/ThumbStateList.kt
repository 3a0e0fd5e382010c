/*
 * Declares an abstract MutableList on top of AbstractList; subclasses must supply set, removeAt
 * and indexed add.
 */
package o

import java.util.AbstractList

abstract class ThumbStateList<E> : AbstractList<E>(), MutableList<E> {

    abstract override fun set(index: Int, element: E): E

    abstract override fun removeAt(index: Int): E

    abstract override fun add(index: Int, element: E)
}
