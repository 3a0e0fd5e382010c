package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedArrayType;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedType;

public final class UnsignedTypeSupport {
    public static final UnsignedTypeSupport INSTANCE = new UnsignedTypeSupport();
    private static final Set<Names$Identifier> unsignedTypeNames;
    private static final HashMap<ClassIdentifier, ClassIdentifier> arrayClassIdToClassId;
    private static final HashMap<ClassIdentifier, ClassIdentifier> classIdToArrayClassId;
    private static final Set<Names$Identifier> arrayClassNames;

    private UnsignedTypeSupport() {
    }

    static {
        Collection arrayList = new ArrayList(UnsignedType.values().length);
        for (UnsignedType typeName : UnsignedType.values()) {
            arrayList.add(typeName.getTypeName());
        }
        unsignedTypeNames = CollectionHelpers.toSet((Iterable) (List) arrayList);
        Collection arrayList2 = new ArrayList(UnsignedArrayType.values().length);
        for (UnsignedArrayType typeName2 : UnsignedArrayType.values()) {
            arrayList2.add(typeName2.getTypeName());
        }
        CollectionHelpers.toSet((Iterable) (List) arrayList2);
        arrayClassIdToClassId = new HashMap();
        classIdToArrayClassId = new HashMap();
        Pair[] pairs = {
                new Pair(UnsignedArrayType.UBYTEARRAY, Names$Identifier.of("ubyteArrayOf")),
                new Pair(UnsignedArrayType.USHORTARRAY, Names$Identifier.of("ushortArrayOf")),
                new Pair(UnsignedArrayType.UINTARRAY, Names$Identifier.of("uintArrayOf")),
                new Pair(UnsignedArrayType.ULONGARRAY, Names$Identifier.of("ulongArrayOf"))};
        RuntimeChecks.checkNotNull(pairs, "");
        MapHelpers.putPairs((Map) new HashMap(MapHelpers.capacityFor(4)), pairs);
        Collection<Names$Identifier> linkedHashSet = new LinkedHashSet<>();
        for (UnsignedType classId : UnsignedType.values()) {
            Names$Identifier arrayName = classId.getArrayClassId().relativeName.fullName.lastSegment();
            if (arrayName == null) {
                Names$Validation.reportNull(9);
            }
            if (arrayName == null) {
                ClassIdentifier.reportNull(7);
            }
            linkedHashSet.add(arrayName);
        }
        arrayClassNames = (Set) linkedHashSet;
        for (UnsignedType unsignedType : UnsignedType.values()) {
            arrayClassIdToClassId.put(unsignedType.getArrayClassId(), unsignedType.getClassId());
            classIdToArrayClassId.put(unsignedType.getClassId(), unsignedType.getArrayClassId());
        }
    }

    public static boolean isArrayClassName(Names$Identifier name) {
        RuntimeChecks.checkNotNull(name, "");
        return arrayClassNames.contains(name);
    }

    public static ClassIdentifier getClassIdForArray(ClassIdentifier arrayClassId) {
        RuntimeChecks.checkNotNull(arrayClassId, "");
        return arrayClassIdToClassId.get(arrayClassId);
    }

    public static final boolean isUnsignedType(Types$TypeReference typeReference) {
        RuntimeChecks.checkNotNull(typeReference, "");
        if (TypeChecks.isSkipped(typeReference)) {
            return false;
        }
        Classifier classifier = typeReference.getOrigin().getClassifier();
        if (classifier == null) {
            return false;
        }
        Declaration declaration = (Declaration) classifier;
        RuntimeChecks.checkNotNull(declaration, "");
        Declaration container = declaration.getContainer();
        if (container instanceof PackageDeclaration) {
            if (RuntimeChecks.areEqual(((PackageDeclaration) container).getPackageName(), StandardPackages.UNSIGNED_TYPES_PACKAGE)) {
                return unsignedTypeNames.contains(declaration.getShortName());
            }
        }
        return false;
    }
}
