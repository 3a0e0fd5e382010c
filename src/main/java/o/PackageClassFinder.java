/*
 * Indexes the classes of one serialized package fragment by ClassId and builds ClassData on
 * request. The constructor resolves each class's fqName index through the NameResolver into
 * package and relative names, and keeps the protos in insertion order. findClassData looks up that
 * map and combines the resolver, the type table and the source element from sourceLookup.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class PackageClassFinder implements ClassFinder {
	public final Map<ClassId, ProtoBuf.Class> classes;
	private final NameResolver                nameResolver;
	private final SourceLookup<ClassId, SourceElement> sourceLookup;
	private final TypeTable typeTable;

	public PackageClassFinder(ProtoBuf.PackageFragment packageFragment, NameResolver nameResolver,
			TypeTable typeTable,
			SourceLookup<? super ClassId, ? extends SourceElement> sourceLookup) {
		Intrinsics.checkNotNull(packageFragment, "");
		Intrinsics.checkNotNull(nameResolver, "");
		Intrinsics.checkNotNull(typeTable, "");
		Intrinsics.checkNotNull(sourceLookup, "");
		this.nameResolver = nameResolver;
		this.typeTable = typeTable;
		this.sourceLookup = (SourceLookup<ClassId, SourceElement>) sourceLookup;
		List<ProtoBuf.Class> list = packageFragment.class__;
		Intrinsics.checkNotNullExpressionValue(list, "");
		Iterable<ProtoBuf.Class> iterable = list;
		Intrinsics.checkNotNull(iterable, "");
		Iterable classIterable = iterable;
		// Size hint: the list size when the list is a Collection, otherwise 10, passed through
		// MapCapacity and raised to at least 16.
		int capacityFor = MapCapacity.capacityFor(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
		if (capacityFor < 16) {
			capacityFor = 16;
		}
		Map linkedHashMap = new LinkedHashMap(capacityFor);
		for (Object next : classIterable) {
			NameResolver resolver = this.nameResolver;
			int i = ((ProtoBuf.Class) next).fqName_;
			Intrinsics.checkNotNull(resolver, "");
			ClassId fromPair = ClassId.fromPair(resolver.getPackageName(i), resolver.getRelativeName(i));
			Intrinsics.checkNotNullExpressionValue(fromPair, "");
			// If two classes resolve to the same ClassId, the later proto replaces the earlier
			// one.
			linkedHashMap.put(fromPair, next);
		}
		this.classes = (Map<ClassId, ProtoBuf.Class>) linkedHashMap;
	}

	@Override
	public final ClassData findClassData(ClassId classId) {
		Intrinsics.checkNotNull(classId, "");
		ProtoBuf.Class classProto = (ProtoBuf.Class) this.classes.get(classId);
		// An unknown id returns null, and sourceLookup is not called for it.
		if (classProto == null) {
			return null;
		}
		return new ClassData(this.nameResolver, classProto, this.typeTable,
				(SourceElement) this.sourceLookup.invoke(classId));
	}
}
