package o

/**
 * A state that is either active or new, with the state object it holds (none for an empty one).
 */
internal interface CameraStateSource {
    val isActive: Boolean
    val state: Any?
}
