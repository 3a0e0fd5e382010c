/*
 * Converts Kotlin reflection descriptors into matching callable implementations from
 * kotlin-reflect's internal package, which the file-level suppressions make usable here. Functions
 * become a KFunctionImpl. Properties get one of six property classes, chosen by mutability and
 * receiver count. Every result is bound to the same container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS")

package app

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies

open class ViewFactory(private val container: KDeclarationContainerImpl) : DeclarationDescriptorVisitorEmptyBodies<KCallableImpl<*>, Unit>() {
    /**
     * Every function descriptor becomes a KFunctionImpl, whatever its receivers.
     */
    override fun visitFunctionDescriptor(help: FunctionDescriptor, params: Unit): KCallableImpl<*> = KFunctionImpl(container, help)
    override fun visitPropertyDescriptor(
        dialog: PropertyDescriptor,
        params: Unit
    ): KCallableImpl<*> {
        // Number of receivers the property declares
        val numberOfDependency = listOf(dialog.dispatchReceiverParameter, dialog.extensionReceiverParameter).count { it != null }
        // For example, a top-level val has no receivers and becomes a KProperty0Impl. A member val
        // has a dispatch receiver and gives a KProperty1Impl. A member extension var has both
        // receivers and gives a KMutableProperty2Impl.
        return if (dialog.isVar) {
            when (numberOfDependency) {
                0 -> KMutableProperty0Impl<Any?>(container, dialog)
                1 -> KMutableProperty1Impl<Any?, Any?>(container, dialog)
                else -> KMutableProperty2Impl<Any?, Any?, Any?>(container, dialog)
            }
        } else {
            // A read-only property takes the same receiver-count mapping as a var, but uses the
            // non-mutable classes.
            when (numberOfDependency) {
                0 -> KProperty0Impl<Any?>(container, dialog)
                1 -> KProperty1Impl<Any?, Any?>(container, dialog)
                else -> KProperty2Impl<Any?, Any?, Any?>(container, dialog)
            }
        }
    }
}
