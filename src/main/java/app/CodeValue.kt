package app

/**
 * A code entered by the user.
 */
interface CodeValue : DisplayableValue
