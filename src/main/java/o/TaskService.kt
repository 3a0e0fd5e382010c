package o

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name as MemberName
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl as BaseTaskService
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope as TaskScope

interface TaskService : TaskScope {
    companion object Predicates {
        // Accepts every name.
        private val predicate: (MemberName) -> Boolean =
            { true }

        /**
         * Always returns the same accept-all predicate.
         */
        fun matcher(): (MemberName) -> Boolean = predicate
    }

    fun getFunctionNames(): Set<MemberName>
    fun getVariableNames(): Set<MemberName>
    fun getClassifierNames(): Set<MemberName>

    override fun getContributedFunctions(
        task: MemberName,
        invariantDeclOrigin: LookupLocation
    ): Collection<out SimpleFunctionDescriptor>

    fun getContributedVariables(
        task: MemberName,
        invariantDeclOrigin: LookupLocation
    ):
        Collection<out PropertyDescriptor>

    /**
     * Every task set is empty; the lookups it does not override come from BaseTaskService.
     */
    object EmptyTaskService : BaseTaskService() {
        override fun getFunctionNames(): Set<MemberName> = emptySet()

        override fun getVariableNames(): Set<MemberName> = emptySet()

        override fun getClassifierNames(): Set<MemberName> = emptySet()

        // The scope interface's default, which Kotlin does not see in the library's metadata-less classes.
        override fun recordLookup(name: MemberName, location: LookupLocation) =
            TaskScope.DefaultImpls.recordLookup(this, name, location)
    }
}
