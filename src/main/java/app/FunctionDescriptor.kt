package app

/**
 * Descriptor of a function returning V.
 */
interface FunctionDescriptor<out V>
