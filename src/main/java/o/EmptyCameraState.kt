/*
 * Camera state with no state value, only an active flag shown by toString.
 */
package o

private class EmptyCameraState(private val mIsActive: Boolean) : CameraStateSource {

    override val isActive: Boolean
        get() = mIsActive

    override val state
        get() = null

    override fun toString(): String = "Empty{" + (if (mIsActive) "Active" else "New") + "}"
}
