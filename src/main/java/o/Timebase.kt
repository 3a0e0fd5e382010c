/*
 * Combines CameraImplListener and FocusMeteringSupport of E into one interface and adds no
 * members.
 */
package o

interface Timebase<E> : CameraImplListener, FocusMeteringSupport<E>
