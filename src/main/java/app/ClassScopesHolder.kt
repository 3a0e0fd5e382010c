package app

class ClassScopesHolder<T : DeclarationScope> private constructor(
        private val classDeclaration: ClassDeclaration,
        bitmap: StorageFactory,
        private val scopeFactory: Func1<TypeRefiner, T>,
        private val requestOption: TypeRefiner
) {

    companion object Factory {

        fun <T : DeclarationScope> create(classId: ClassDeclaration, bitmap: StorageFactory, option: TypeRefiner, length: Func1<TypeRefiner, T>) =
                ClassScopesHolder<T>(classId, bitmap, length, option)
    }

    /**
     * Built once on first use with requestOption; later scopeFor calls reuse this scope whatever
     * option they pass.
     */
    private val scopeForOwnerModule: LazyValue<T> = bitmap.lazyValue { scopeFactory(requestOption) as T }

    fun scopeFor(option: TypeRefiner): T {
        // Only the refineForModule call depends on the passed option; the returned scope is always
        // the owner-module one.
        option.refineForModule(DeclarationUtils.moduleOf(classDeclaration as Declaration))
        return scopeForOwnerModule()
    }

}
