package o

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

/**
 * Scope whose descriptors are the declared functions plus the members that
 * [OverridingUtil] generates from the members of the supertypes' scopes (kotlin-reflect's
 * GivenFunctionsMemberScope, over its own types under the names this copy uses).
 */
abstract class DescriptorCollector(
    storageManager: StorageManager,
    val containingClass: ClassDescriptor
): MemberScopeImpl() {

    /**
     * @return the functions declared directly in this scope
     */
    abstract fun getDeclaredDescriptors(): List<FunctionDescriptor>

    /**
     * Built once, on first use, through storageManager: declared functions first, then members
     * generated from the supertypes. Read by invoking it: kotlin-reflect's classes carry no Kotlin
     * metadata here, so its delegate operator is not seen.
     */
    private val allDescriptors: NotNullLazyValue<List<DeclarationDescriptor>> = storageManager.createLazyValue {
        val declaredDescriptors = getDeclaredDescriptors()

        declaredDescriptors +
                collectDescriptors(this@DescriptorCollector, declaredDescriptors)
    }

    override fun getContributedDescriptors(
        connection: DescriptorKindFilter,
        predicate: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Only callable kinds are served. The predicate is ignored, so every callable is returned
        // whatever its name.
        if ((connection.kindMask and DescriptorKindFilter.CALLABLES.kindMask) == 0) return emptyList()

        return allDescriptors()
    }

    override fun getContributedVariables(
        task: Name,
        executor: LookupLocation
    ): Collection<PropertyDescriptor> {
        // Each lookup scans allDescriptors and returns a new list of exact name matches.
        return allDescriptors()
            .filterIsInstance<PropertyDescriptor>()
            .filterTo(SmartList()) { it.name == task }
    }

    override fun getContributedFunctions(
        task: Name,
        executor: LookupLocation
    ): Collection<SimpleFunctionDescriptor> {
        return allDescriptors()
            .filterIsInstance<SimpleFunctionDescriptor>()
            .filterTo(SmartList()) { it.name == task }
    }

    private class ConflictCollector(
        private val collected: ArrayList<DeclarationDescriptor>,
        private val owner: DescriptorCollector
    ) : NonReportingOverrideStrategy() {
        override fun addFakeOverride(descriptor: CallableMemberDescriptor) {
            // Runs before the descriptor is recorded, so result only holds descriptors that have
            // passed through this call.
            OverridingUtil.resolveUnknownVisibilityForMember(descriptor, null)
            collected.add(descriptor)
        }

        override fun conflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
            // A conflict throws IllegalStateException and aborts building allDescriptors.
            error("Conflict in scope of ${owner.containingClass}: $first vs $second")
        }
    }

    companion object {
        @JvmStatic
        fun collectDescriptors(owner: DescriptorCollector, declaredDescriptors: List<FunctionDescriptor>): List<DeclarationDescriptor> {
            val result = ArrayList<DeclarationDescriptor>(3)

            // Supertype members are grouped by name, then by whether they are functions;
            // only the function group is matched against the declared functions.
            owner.containingClass.typeConstructor.supertypes
                // All kinds and every name (the scope's defaults, which its Java view does not show).
                .flatMap { it.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL) { true } }
                .filterIsInstance<CallableMemberDescriptor>()
                .groupBy { it.name }
                .forEach { (name, functions) ->
                    functions.groupBy { it is FunctionDescriptor }.forEach { (isFunction, members) ->
                        val declared = if (isFunction) {
                            // Only declared functions of the same name are matched against this
                            // group.
                            declaredDescriptors
                                .filter { it.name == name }
                        } else {
                            // Non-function members have no declared counterparts, so every member
                            // of this group comes from the supertypes alone.
                            listOf()
                        }

                        // Called once per name and kind group. The generated members reach result
                        // through ConflictCollector.
                        OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(name, members, declared, owner.containingClass, ConflictCollector(result, owner))
                    }
                }

            return CollectionsKt.compact(result)
        }
    }
}
