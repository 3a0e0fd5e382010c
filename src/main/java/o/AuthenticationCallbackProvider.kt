package o

/**
 * What o.AuthenticationCallbackHolder gives access to; its one caller calls no member of it.
 */
interface AuthenticationCallbackProvider
