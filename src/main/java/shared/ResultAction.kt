package shared

/**
 * What the merchant registration's result offers to do next; the registration screen shows the
 * result only through its state's other fields.
 */
interface ResultAction
