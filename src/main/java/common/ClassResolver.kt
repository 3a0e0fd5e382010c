/*
 * Builds placeholder class descriptors for class ids that could not be resolved, plus empty
 * package fragments to hold the top-level ones. resolveClass wraps an id and its type-parameter
 * counts in a ClassRequest, which keys the `classes` function made by the CacheFactory. When that
 * function builds a value, it first resolves the parent: either the outer class, by recursing with
 * the tail of the count list, or a package fragment from `packageFragments`. It then wraps the
 * parent in a NotFoundClass. That placeholder describes an empty, final, public class with no
 * constructors, generated type parameters and Any as its only supertype.
 */
package common

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.Variance

// Creates placeholder descriptors for classes that cannot be found
class ClassResolver(
    private val moduleDescriptor: CacheFactory,
    private val fragment: OwnerModule
) {

    /**
     * Keyed by package name; each value is an EmptyPackageFragment owned by `fragment`, used as
     * the container of top-level placeholders.
     */
    private val packageFragments: CachedFunction<QualifiedName, PackageFragment> =
        moduleDescriptor.createCachedFunction { fqName ->
            EmptyPackageFragment(this.fragment, fqName)
        }

    /**
     * The key is the whole ClassRequest, so one class id asked for with two different count lists
     * gives two separate descriptors.
     */
    private val classes: CachedFunction<ClassRequest, ClassDescriptor> =
        moduleDescriptor.createCachedFunction { request ->
            val classId = request.classId
            val typeParametersCount = request.typeParametersCount
            // Local classes get no placeholder; asking for one fails with
            // UnsupportedOperationException.
            if (classId.isLocal) {
                throw UnsupportedOperationException("Unresolved local class: $classId")
            }

            // The outer class receives the remaining type parameter counts
            val up = classId.outerClassId()
            // The recursion walks outward one level per call and stops when outerClassId returns
            // null. For example, Outer.Inner with counts [2, 1] gives Inner 2 type parameters and
            // resolves Outer with [1]; Outer then falls back to its package fragment.
            val parent: Declaration = up?.let { this.resolveClass(it, typeParametersCount.drop(1)) }
                ?: run {
                    val packageName = classId.packageName
                    if (packageName == null) {
                        ClassId.reportNull(5)
                    }
                    packageFragments.invoke(packageName)
                }

            // A non-empty parent in the relative name, such as Outer for Outer.Inner, marks the
            // placeholder inner, so every nested placeholder is reported as inner.
            val isInner = !classId.relativeName.parent().raw.text.isEmpty()
            val shortName = classId.relativeName.raw.shortName()
            if (shortName == null) {
                QualifiedName.reportNull(9)
            }
            if (shortName == null) {
                ClassId.reportNull(7)
            }
            // Only the first count applies to this class; an empty list, from running out of
            // counts, gives 0 type parameters.
            val parameter = NotFoundClass(
                this.moduleDescriptor,
                parent,
                shortName,
                isInner,
                typeParametersCount.firstOrNull() ?: 0
            )
            parameter
        }

    fun resolveClass(
        classId: ClassId,
        typeParametersCount: List<Int>
    ): ClassDescriptor =
        this.classes.invoke(ClassRequest(classId, typeParametersCount))

    /**
     * Key for the class cache; equality and hash cover both the id and the count list, and lists
     * compare element by element, so [1, 0] and [1, 0] match.
     */
    class ClassRequest(
        val classId: ClassId,
        val typeParametersCount: List<Int>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClassRequest) return false

            if (this.classId != other.classId) return false
            if (this.typeParametersCount != other.typeParametersCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.classId.hashCode()
            result = 31 * result + this.typeParametersCount.hashCode()
            return result
        }

        override fun toString(): String {
            return "ClassRequest(classId=" + this.classId +
                    ", typeParametersCount=" + this.typeParametersCount + ')'
        }
    }

    // Placeholder for a class that could not be resolved
    class NotFoundClass(
        cacheFactory: CacheFactory,
        container: Declaration,
        name: SimpleName,
        private val isInnerClass: Boolean,
        typeParameterCount: Int
    ) : ClassDescriptorBase(cacheFactory, container, name, SourceElement.NONE, false) {

        /**
         * Member and static scopes are empty, so any member lookup on a placeholder finds nothing.
         */
        override fun getMemberScope(refiner: TypeRefiner): MemberScope {
            return MemberScope.Empty
        }

        override fun getStaticScope(): MemberScope {
            return MemberScope.Empty
        }

        override fun getKind(): ClassKind {
            return ClassKind.CLASS
        }

        override fun getModality(): Modality {
            return Modality.FINAL
        }

        override fun getVisibility(): Visibility {
            return Visibilities.PUBLIC
        }

        /**
         * Returns the parameters generated in init; count 2 gives T0 and T1.
         */
        override fun getDeclaredTypeParameters(): List<TypeParameter> {
            return this.typeParameters
        }

        /**
         * With no constructors and a null primary constructor, the placeholder cannot be
         * instantiated through this descriptor.
         */
        override fun getConstructors(): Collection<ClassConstructor> {
            return emptySet()
        }

        override fun getSubclasses(): Collection<ClassDescriptor> {
            return listOf()
        }

        override fun getPrimaryConstructor(): ClassConstructor? {
            return null
        }

        override fun getTypeConstructor(): TypeConstructor {
            return this.typeConstructor
        }

        override fun toString(): String {
            return "class ${getName()} (not found)"
        }

        override fun isCompanionObject(): Boolean = false

        override fun isData() = false

        override fun getInlineClassRepresentation(): InlineClassRepresentation<SimpleType>? = null

        override fun isInline() = false

        override fun isFun() = false

        override fun isValue() = false

        override fun isExpect() = false

        /**
         * The only flag taken from the request; every other is-flag is a constant false.
         */
        override fun isInner() = isInnerClass

        override fun isActual() = false

        override fun isExternal() = false

        override fun getAnnotations() = AnnotationSet.EMPTY

        override fun getCompanionClass(): ClassDescriptor? {
            return null
        }

        /**
         * Both are assigned in init, since the type constructor needs the finished parameter list
         * and the descriptor itself.
         */
        private val typeParameters: List<TypeParameter>
        private val typeConstructor: ClassTypeConstructor

        init {
            val className = "T"
            // Each parameter is named T followed by its index, which is also its position, and is
            // invariant with no annotations.
            this.typeParameters = (0 until typeParameterCount).map {
                TypeParameterImpl.create(
                    this, AnnotationSet.EMPTY, Variance.INVARIANT,
                    SimpleName.of("$className$it"), it, cacheFactory
                )
            }

            val constructorTypeParameters = TypeParameterUtils.constructorTypeParameters(this)
            // Any is looked up in the built-ins reached from this descriptor's container, and
            // becomes the single supertype.
            val anyType = DeclarationUtils.builtInsOf(this).classLookup().findClass("Any").getDefaultType()
            if (anyType == null) {
                BuiltInTypes.reportNull(50)
            }
            // Built last, after the type parameters exist, because constructorTypeParameters reads
            // them from this descriptor.
            this.typeConstructor = ClassTypeConstructor(this, constructorTypeParameters, setOf(anyType), cacheFactory)
        }
    }
}
