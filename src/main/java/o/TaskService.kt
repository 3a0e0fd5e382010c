package o

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope

interface TaskService : ResolutionScope {
    companion object Predicates {
        // Accepts every name.
        private val predicate: (Name) -> Boolean =
            { true }

        /**
         * Always returns the same accept-all predicate.
         */
        fun matcher(): (Name) -> Boolean = predicate
    }

    fun getFunctionNames(): Set<Name>
    fun getVariableNames(): Set<Name>
    fun getClassifierNames(): Set<Name>

    override fun getContributedFunctions(
        task: Name,
        invariantDeclOrigin: LookupLocation
    ): Collection<out SimpleFunctionDescriptor>

    fun getContributedVariables(
        task: Name,
        invariantDeclOrigin: LookupLocation
    ):
        Collection<out PropertyDescriptor>

    /**
     * Every task set is empty; the lookups it does not override come from MemberScopeImpl.
     */
    object EmptyTaskService : MemberScopeImpl() {
        override fun getFunctionNames(): Set<Name> = emptySet()

        override fun getVariableNames(): Set<Name> = emptySet()

        override fun getClassifierNames(): Set<Name> = emptySet()

        // The scope interface's default, which Kotlin does not see in the library's metadata-less classes.
        override fun recordLookup(name: Name, location: LookupLocation) =
            ResolutionScope.DefaultImpls.recordLookup(this, name, location)
    }
}
