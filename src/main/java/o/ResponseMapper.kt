/*
 * A generic interface that declares no members; T is contravariant and D is invariant.
 */
package o

interface ResponseMapper<in T, D> {

}
