/*
 * Lazy sequence whose first element comes from seedFunction and each later element from
 * nextFunction applied to the previous one. The first null ends it for good. Each iterator() call
 * keeps its own state and starts over from seedFunction.
 */
package app

class GeneratedSequence<T>(private val seedFunction: Function0<T?>, private val nextFunction: Function1<T, T?>) :
        Sequence<T> {

    override fun iterator(): Iterator<T> {
        class GeneratedIterator : Iterator<T> {

            // -2: nothing computed yet, -1: next value pending, 0: sequence ended, 1: value ready
            private var nextState = -2
            private var nextValue: T? = null

            private fun computeNext() {
                nextValue = if (nextState == -2) {
                    seedFunction()
                } else {
                    // nextValue is non-null here, because next sets state -1 only after returning
                    // a non-null value.
                    nextFunction(nextValue!!)
                }
                nextState = if (nextValue == null) 0 else 1
            }

            override fun next(): T {
                if (nextState < 0) {
                    computeNext()
                }
                if (nextState == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue!!
                // Marking the value as consumed makes the following call compute from it. Repeated
                // hasNext calls before that do not advance the sequence.
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState < 0) {
                    computeNext()
                }
                return nextState == 1
            }
        }
        return GeneratedIterator()
    }
}
