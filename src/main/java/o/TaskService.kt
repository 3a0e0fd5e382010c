package o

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

    fun getRunningTasks(): Set<MemberName>
    fun getPendingTasks(): Set<MemberName>
    fun getAllTasks(): Set<MemberName>

    override fun getFunctions(
        task: MemberName,
        invariantDeclOrigin: LookupOrigin
    ): Collection<out TaskFunction>

    fun getProperties(
        task: MemberName,
        invariantDeclOrigin: LookupOrigin
    ):
        Collection<out TaskProperty>

    /**
     * Every task set is empty; the lookups it does not override come from BaseTaskService.
     */
    object EmptyTaskService : BaseTaskService() {
        override fun getRunningTasks(): Set<MemberName> = emptySet()

        override fun getPendingTasks(): Set<MemberName> = emptySet()

        override fun getAllTasks(): Set<MemberName> = emptySet()
    }
}
