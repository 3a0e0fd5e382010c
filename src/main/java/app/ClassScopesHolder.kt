/*
 * Holds one member scope for a class descriptor. The scope is built lazily through the given
 * storage manager by calling the scope factory with the refiner supplied at creation. Instances
 * come only from Factory.create, and scopeFor hands back that single cached scope.
 */
package app

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class ClassScopesHolder<T : MemberScope> private constructor(
        private val classDeclaration: ClassDescriptor,
        bitmap: StorageManager,
        private val scopeFactory: (KotlinTypeRefiner) -> T,
        private val requestOption: KotlinTypeRefiner
) {

    companion object Factory {

        /**
         * Note the argument order: length becomes scopeFactory and option becomes requestOption in
         * the private constructor.
         */
        fun <T : MemberScope> create(classId: ClassDescriptor, bitmap: StorageManager, option: KotlinTypeRefiner, length: (KotlinTypeRefiner) -> T) =
                ClassScopesHolder<T>(classId, bitmap, length, option)
    }

    /**
     * Created by the storage manager and filled on first access, using the creation-time refiner
     * rather than any refiner later passed to scopeFor.
     */
    private val scopeForOwnerModule: NotNullLazyValue<T> = bitmap.createLazyValue { scopeFactory(requestOption) as T }

    fun scopeFor(option: KotlinTypeRefiner): T {
        // Only the isRefinementNeededForModule call depends on the passed option; the returned scope is always
        // the owner-module one.
        option.isRefinementNeededForModule(DescriptorUtilsKt.getModule(classDeclaration))
        return scopeForOwnerModule()
    }

}
