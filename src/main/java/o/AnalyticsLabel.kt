/*
 * Gives a button name its own type, usually stored as a plain String.
 */
package o

@JvmInline
value class AnalyticsLabel(val buttonName: String)
