/*
 * Lets a type expose an integer identifier through identifier().
 */
package o

interface Identifiable {
    fun identifier(): Int
}
