/*
 * Lazily resolves a package's contents: the compiled Kotlin classes for its parts, its subpackage
 * names, its annotations and a member scope. Each lazy value is created through the storage
 * manager of a child resolver context made for this fragment, so it is computed on first use
 * rather than at construction. Lookups of Java classes go through the member scope's Java scope.
 */
package o

import kotlin.collections.emptyList
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class LazyJavaPackageFragment(outerContext: ResolverContext, private val authResultCollector: AuthResultCollector) : BasePackageFragment(outerContext.components.module, authResultCollector.fqName()) {
    private val context: ResolverContext = childForDeclaration(outerContext, this)
    /**
     * Turns each part name from internal form into a dotted class name, for example "a/b/FooKt"
     * becomes "a.b.FooKt", and looks up a top-level class for it. Parts with no class found are
     * dropped by mapNotNull. If the same part name appears twice, toMap keeps the later entry.
     */
    val binaryClassesProvider: LazyValue<Map<String, AuthPromptHolder>> = context.components.storageManager.createLazyValue {
        val packagePartProvider = context.components.packagePartProvider
        val packageName = fqName.unsafeName.value
        packagePartProvider.findPackageParts(packageName).mapNotNull { partName ->
            val classId = ClassIdentifier.topLevel(QualifiedName(InternalClassName(partName).internalName.replace('/', '.')))
            val kotlinClass = findKotlinClass(context.components.kotlinClassFinder, classId)
            kotlinClass?.let { found -> Pair(partName, found) }
        }.toMap()
    }
    private val fragmentHolder: PackageMemberScope = PackageMemberScope(context, authResultCollector, this)
    /**
     * Lists the names of the collector's subpackages. Built with a recursion-tolerant lazy value
     * whose fallback is an empty list.
     */
    val authResults: LazyValue<List<QualifiedName>> = context.components.storageManager.createRecursionTolerantLazyValue({
        authResultCollector.subPackages().map { it.fqName() }
    }, emptyList())
    /**
     * When default annotations are disabled, EMPTY is returned and the collector is never cast.
     * Otherwise the collector must also be an AnnotationOwner, or the cast throws
     * ClassCastException.
     */
    override val annotations: Annotations = if (context.components.annotationSettings.defaultAnnotationsDisabled) Annotations.EMPTY else LazyAnnotations(context, authResultCollector as AnnotationOwner)

    init {
        // Maps each package part to the facade class it belongs to
        context.components.storageManager.createLazyValue {
            val partToFacade = HashMap<InternalClassName, InternalClassName>()
            for ((partName, kotlinClass) in binaryClasses()) {
                val partClassName = InternalClassName(partName)
                val header = kotlinClass.classHeader()
                when (header.kind) {
                    KotlinClassHeader.Kind.MULTIFILE_CLASS_PART -> {
                        val facadeName = header.multifileClassName
                        if (facadeName != null) {
                            partToFacade[partClassName] = InternalClassName(facadeName)
                        }
                    }
                    KotlinClassHeader.Kind.FILE_FACADE -> partToFacade[partClassName] = partClassName
                    else -> {}
                }
            }
            partToFacade
        }
    }

    /**
     * The first call runs the part lookup, and later calls reuse the stored map.
     */
    fun binaryClasses(): Map<String, AuthPromptHolder> {
        return binaryClassesProvider()
    }

    override fun getMemberScope(): MemberScope = fragmentHolder

    /**
     * Looks the class up by name in the member scope's Java scope and passes the JavaClass along
     * with the name.
     */
    fun findClassifierByJavaClass(jClass: JavaClass): ClassDescriptor? {
        val javaScope = fragmentHolder.javaScope
        return javaScope.findClass(jClass.name(), jClass)
    }

    override fun toString(): String = "Lazy Java package fragment: $fqName of module ${context.components.module}"

    override fun getSource(): SourceElement = PackageSourceElement(this)
}
