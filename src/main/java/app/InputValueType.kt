/*
 * Closed set of input kinds, each fixing the displayable value type it yields.
 */
package app

sealed interface InputValueType<out T : DisplayableValue> {

    object Code : InputValueType<CodeValue>

    object Phone : InputValueType<PhoneNumber>

    object Text : InputValueType<TextValue>
}
