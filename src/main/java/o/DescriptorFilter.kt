package o

/**
 * A filter over descriptors, as a function from a descriptor to its verdict.
 */
interface DescriptorFilter<in P, out R> : (P) -> R
