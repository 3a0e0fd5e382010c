package app

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl

/**
 * Builds a reflective callable for each descriptor, bound to the given container.
 */
open class ViewFactory(private val container: KDeclarationContainerImpl) : DescriptorVisitor<ReflectCallable<*>, Unit>() {
    override fun visitFunction(help: FunctionInfo, params: Unit): ReflectCallable<*> = FunctionRef(container, help)
    override fun visitProperty(
        dialog: PropertyInfo,
        params: Unit
    ): ReflectCallable<*> {
        // Number of receivers the property declares
        val numberOfDependency = listOf(dialog.dispatchReceiver(), dialog.extensionReceiver()).count { it != null }
        // Mutable and read-only properties get separate reference types, chosen by receiver count.
        return if (dialog.isMutable()) {
            // Two receivers (dispatch plus extension) fall to the else branch, as would any higher
            // count.
            when (numberOfDependency) {
                0 -> MutablePropertyRef0(container, dialog)
                1 -> MutablePropertyRef1(container, dialog)
                else -> MutablePropertyRef2(container, dialog)
            }
        } else {
            when (numberOfDependency) {
                0 -> PropertyRef0(container, dialog)
                1 -> PropertyRef1(container, dialog)
                else -> PropertyRef2(container, dialog)
            }
        }
    }
}
