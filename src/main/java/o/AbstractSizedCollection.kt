/*
 * Base for mutable collections on java.util.AbstractCollection; subclasses supply size and add.
 */
package o

import java.util.AbstractCollection

abstract class AbstractSizedCollection<E : Any> : AbstractCollection<E>(), MutableCollection<E> {

	abstract override val size: Int

	abstract override fun add(element: E): Boolean
}
