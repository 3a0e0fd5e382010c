/*
 * Abstract UseCase subtype that declares no members of its own.
 */
package o

abstract class MeteringRepeating : UseCase()
