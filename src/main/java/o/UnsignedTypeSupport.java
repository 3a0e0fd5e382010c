/*
 * Lookup tables for Kotlin unsigned types, built once in the static initializer from the
 * UnsignedType and UnsignedArrayType enums. It keeps the set of unsigned type names, the set of
 * short names of their array classes, and maps between each unsigned type's ClassId and its array
 * ClassId in both directions. isUnsignedType accepts a KotlinType only when its classifier sits
 * directly in the built-ins package and its name is one of the unsigned type names.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedArrayType;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;

public final class UnsignedTypeSupport {
    /**
     * All lookups are static, so callers do not need this instance to use them.
     */
    public static final UnsignedTypeSupport INSTANCE = new UnsignedTypeSupport();
    private static final Set<Name> unsignedTypeNames;
    private static final HashMap<ClassId, ClassId> arrayClassIdToClassId;
    private static final HashMap<ClassId, ClassId> classIdToArrayClassId;
    private static final Set<Name> arrayClassNames;

    private UnsignedTypeSupport() {
    }

    static {
        Collection arrayList = new ArrayList(UnsignedType.values().length);
        for (UnsignedType typeName : UnsignedType.values()) {
            arrayList.add(typeName.getTypeName());
        }
        // Holds the type name of each UnsignedType, which isUnsignedType compares against.
        unsignedTypeNames = CollectionsKt.toSet((Iterable) (List) arrayList);
        Collection arrayList2 = new ArrayList(UnsignedArrayType.values().length);
        for (UnsignedArrayType typeName2 : UnsignedArrayType.values()) {
            arrayList2.add(typeName2.getTypeName());
        }
        CollectionsKt.toSet((Iterable) (List) arrayList2);
        arrayClassIdToClassId = new HashMap();
        classIdToArrayClassId = new HashMap();
        Pair[] pairs = {
                new Pair(UnsignedArrayType.UBYTEARRAY, Name.identifier("ubyteArrayOf")),
                new Pair(UnsignedArrayType.USHORTARRAY, Name.identifier("ushortArrayOf")),
                new Pair(UnsignedArrayType.UINTARRAY, Name.identifier("uintArrayOf")),
                new Pair(UnsignedArrayType.ULONGARRAY, Name.identifier("ulongArrayOf"))};
        Intrinsics.checkNotNull(pairs, "");
        MapsKt.putAll((Map) new HashMap(MapsKt.mapCapacity(4)), pairs);
        Collection<Name> linkedHashSet = new LinkedHashSet<>();
        // Array names come from each UnsignedType's own array ClassId; the LinkedHashSet keeps
        // enum order and drops duplicates.
        for (UnsignedType classId : UnsignedType.values()) {
            Name arrayName = classId.getArrayClassId().getShortClassName();
            linkedHashSet.add(arrayName);
        }
        arrayClassNames = (Set) linkedHashSet;
        // Both maps are filled from the same enum entries, so each is the inverse of the other as
        // long as no two entries share a ClassId.
        for (UnsignedType unsignedType : UnsignedType.values()) {
            arrayClassIdToClassId.put(unsignedType.getArrayClassId(), unsignedType.getClassId());
            classIdToArrayClassId.put(unsignedType.getClassId(), unsignedType.getArrayClassId());
        }
    }

    /**
     * Only the short class name is compared, so a class with the same simple name in any package
     * also matches.
     */
    public static boolean isArrayClassName(Name name) {
        Intrinsics.checkNotNull(name, "");
        return arrayClassNames.contains(name);
    }

    /**
     * Returns null when the ClassId is not an unsigned array ClassId, because HashMap.get yields
     * null for an absent key.
     */
    public static ClassId getClassIdForArray(ClassId arrayClassId) {
        Intrinsics.checkNotNull(arrayClassId, "");
        return arrayClassIdToClassId.get(arrayClassId);
    }

    public static final boolean isUnsignedType(KotlinType typeReference) {
        Intrinsics.checkNotNull(typeReference, "");
        // Types for which noExpectedType holds, and types whose constructor has no declaration
        // descriptor, are never treated as unsigned.
        if (TypeUtils.noExpectedType(typeReference)) {
            return false;
        }
        ClassifierDescriptor classifier = typeReference.getConstructor().getDeclarationDescriptor();
        if (classifier == null) {
            return false;
        }
        DeclarationDescriptor declaration = (DeclarationDescriptor) classifier;
        Intrinsics.checkNotNull(declaration, "");
        DeclarationDescriptor container = declaration.getContainingDeclaration();
        // Only classifiers declared directly in a package fragment qualify, so a nested class
        // fails here. The package must also equal the built-ins package, so a same-named type
        // elsewhere returns false.
        if (container instanceof PackageFragmentDescriptor) {
            if (Intrinsics.areEqual(((PackageFragmentDescriptor) container).getFqName(), StandardNames.BUILT_INS_PACKAGE_FQ_NAME)) {
                return unsignedTypeNames.contains(declaration.getName());
            }
        }
        return false;
    }
}
