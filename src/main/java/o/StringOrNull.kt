/*
 * Generic interface with type parameter R and no members.
 */
package o

interface StringOrNull<R> {
}
