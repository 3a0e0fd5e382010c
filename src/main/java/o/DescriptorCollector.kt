package o

import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

/**
 * Scope whose descriptors are the declared functions plus the members that
 * [OverridingUtil] generates from the members of the supertypes' scopes.
 */
abstract class DescriptorCollector(
    storageManager: LazyValueStorage,
    val containingClass: ClassDeclaration
): DescriptorScope() {

    /**
     * @return the functions declared directly in this scope
     */
    abstract fun getDeclaredDescriptors(): List<FunctionDeclaration>

    /**
     * Built once, on first use, through storageManager: declared functions first, then members
     * generated from the supertypes.
     */
    private val allDescriptors: List<Declaration> by storageManager.createLazyValue {
        val declaredDescriptors = getDeclaredDescriptors()

        declaredDescriptors +
                collectDescriptors(this@DescriptorCollector, declaredDescriptors)
    }

    override fun descriptors(
        connection: KindFilter,
        predicate: (DescriptorName) -> Boolean
    ): Collection<Declaration> {
        // Only callable kinds are served. The predicate is ignored, so every callable is returned
        // whatever its name.
        if ((connection.kindMask and KindFilter.CALLABLES.kindMask) == 0) return emptyList()

        return allDescriptors
    }

    override fun contributedVariables(
        task: DescriptorName,
        executor: LookupSite
    ): Collection<PropertyDeclaration> {
        // Each lookup scans allDescriptors and returns a new list of exact name matches.
        return allDescriptors
            .filterIsInstance<PropertyDeclaration>()
            .filterTo(CompactList()) { it.ae_() == task }
    }

    override fun contributedFunctions(
        task: DescriptorName,
        executor: LookupSite
    ): Collection<SimpleFunctionDeclaration> {
        return allDescriptors
            .filterIsInstance<SimpleFunctionDeclaration>()
            .filterTo(CompactList()) { it.ae_() == task }
    }

    private class ConflictCollector(
        private val collected: ArrayList<Declaration>,
        private val owner: DescriptorCollector
    ) : OverrideHandler() {
        override fun onOverrideAdded(descriptor: CallableMemberDescriptor) {
            // Runs before the descriptor is recorded, so result only holds descriptors that have
            // passed through this call.
            OverridingUtil.ICustomTabsCallback(descriptor, null)
            collected.add(descriptor)
        }

        override fun onConflict(first: CallableMemberDescriptor, second: CallableMemberDescriptor) {
            // A conflict throws IllegalStateException and aborts building allDescriptors.
            error("Conflict in scope of ${owner.containingClass}: $first vs $second")
        }
    }

    companion object {
        @JvmStatic
        fun collectDescriptors(owner: DescriptorCollector, declaredDescriptors: List<FunctionDeclaration>): List<Declaration> {
            val result = ArrayList<Declaration>(3)

            // Supertype members are grouped by name, then by whether they are functions;
            // only the function group is matched against the declared functions.
            owner.containingClass.typeInfo().supertypes()
                .flatMap { it.memberScope().contributedDescriptors() }
                .filterIsInstance<CallableMemberDescriptor>()
                .groupBy { it.ae_() }
                .forEach { (name, functions) ->
                    functions.groupBy { it is FunctionDeclaration }.forEach { (isFunction, members) ->
                        val declared = if (isFunction) {
                            // Only declared functions of the same name are matched against this
                            // group.
                            declaredDescriptors
                                .filter { it.ae_() == name }
                        } else {
                            // Non-function members have no declared counterparts, so every member
                            // of this group comes from the supertypes alone.
                            listOf()
                        }

                        // Called once per name and kind group. The generated members reach result
                        // through ConflictCollector.
                        OverridingUtil.onNavigationEvent.onNavigationEvent(name, members, declared, owner.containingClass, ConflictCollector(result, owner))
                    }
                }

            return ListCompactor.compact(result)
        }
    }
}
