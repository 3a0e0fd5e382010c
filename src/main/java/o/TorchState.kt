/*
 * Generic contract for reading a value, updating it, and applying it with a listener.
 */
package o

interface TorchState<E> {
    fun currentValue(): Any?
    fun updateValue(newValue: E)
    fun applyValue(value: E, setRepeatingListener: SetRepeatingListener): CaptureSequenceResult
}
