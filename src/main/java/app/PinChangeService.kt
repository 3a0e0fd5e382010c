package app

/**
 * The security library's PIN change service. Its callers reach its members through the hidden
 * class lookup (ClassTable), so none are named here.
 */
interface PinChangeService
