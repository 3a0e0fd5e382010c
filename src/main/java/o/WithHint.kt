/*
 * Property wrapper whose setter is a Holder made once through execute.onMessageChannelReady and
 * handed out by casting.
 */
package o

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl

class WithHint<V>(owner: KDeclarationContainerImpl, descriptor: isUsingFingerprintDialog) :
    ArchTaskExecutor<V>(owner, descriptor), updateHomeAccessibility<V> {
    private val fingerPrint = execute.onMessageChannelReady {
        Holder(this)
    }

    /** The setter of this property, created on first use. */
    @Suppress("UNCHECKED_CAST")
    override val setter: detectDisplayOptions.extraCallbackWithResult<V>
        get() = fingerPrint.invoke() as detectDisplayOptions.extraCallbackWithResult<V>

    /**
     * Holder keeps its owning WithHint and hands it back, cast, from both accessors.
     */
    class Holder<R>(private val impl: WithHint<R>) : getIOThreadExecutor.extraCallbackWithResult<R>(), ensureSpinner<R> {
        override fun extraCallback() = impl as getIOThreadExecutor<R>

        override fun extraCallbackWithResult(): updateToolbarLogo<R> = impl as updateToolbarLogo<R>

        // Forwards the value to call on the holder that fingerPrint yields for impl.
        override fun invoke(value: R) {
            impl.fingerPrint.invoke().call(value)
        }

    }
}
