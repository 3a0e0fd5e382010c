package app

/**
 * Descriptor of a callable returning V.
 */
interface CallableDescriptor<out V>
