package app

/**
 * A text entered by the user.
 */
interface TextValue : DisplayableValue
