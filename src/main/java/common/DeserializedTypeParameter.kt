/*
 * Builds a type parameter from a serialized protobuf record. Its name, variance, reified flag and
 * index are passed to the superclass when it is constructed, while upper bounds and annotations
 * are computed only when first needed. Bounds are read from the record, turned into types by the
 * scope's type deserializer, and fall back to the built-in default bound when none are present.
 */
package common

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class DeserializedTypeParameter(
    private val context: DeserializationScope,
    @JvmField val proto: ProtoBuf.TypeParameter,
    index: Int
) : LazyTypeParameterBase(
    context.components.storageManager,
    context.containingDeclaration,
    AnnotationSet.Companion.empty(),
    IdentifierName.of(context.nameResolver.getString(
            proto.name_
        )
    ),
    ProtoFlags.variance(proto.variance_),
    proto.reified_,
    index,
    SourceInfo.none,
    LoopChecker.defaults.empty as LoopChecker
) {

    override fun getAnnotations(): AnnotationSet = lazyAnnotations

    /**
     * Inline upper bounds are used first; if there are none, the upper bound ids are looked up in
     * the type table. If both are empty, the list holds just the default upper bound, so the
     * result is never empty.
     */
    override fun resolveUpperBounds(): List<ParsedType> =
        (this.proto.upperBound_.takeIf { it.isNotEmpty() }
            ?: this.proto.upperBoundId_.map(
                context.typeTable.types::get
            )).takeIf { it.isNotEmpty() }?.map {
            context.typeDeserializer.deserialize(it)
        }
            ?: listOf(BuiltInsLookup.builtInsOf(this as DeclarationNode).defaultUpperBound())

    /**
     * Annotations are loaded through the scope's annotation loader at most once, when the
     * storage-managed lazy set is first read.
     */
    private val lazyAnnotations = LazyAnnotationSet(
        context.components.storageManager
    ) {
        CollectionUtils.toList(
            context.components.annotationLoader.loadTypeParameterAnnotations(
                proto,
                context.nameResolver
            )
        )
    }

    override fun reportCycle(type: ParsedType) {
        // Bounds read from a serialized record are expected to have no cycles, so a detected cycle
        // throws IllegalStateException instead of being reported.
        error("There should be no cycles for deserialized type parameters, but found for: $this")
    }
}
