/*
 * Builds a Kotlin metadata name resolver from a serialized string-table proto and its string
 * array. Before the superclass constructor runs, two inputs are derived: the set of local-name
 * indices and the expanded record list.
 */
package o;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolverBase;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolverKt;

public final class SavedStringTable extends JvmNameResolverBase {
    public SavedStringTable(JvmProtoBuf.StringTableTypes stringTableTypes, String[] strings) {
        super(strings, localNames(stringTableTypes, strings), records(stringTableTypes));
    }

    /**
     * Returns the shared empty set when the proto lists no local names; otherwise toSet drops
     * duplicate indices. The strings array is null-checked but not otherwise read.
     */
    private static Set localNames(JvmProtoBuf.StringTableTypes stringTableTypes, String[] strings) {
        Set localNameSet;
        Intrinsics.checkNotNullParameter(stringTableTypes, "");
        Intrinsics.checkNotNullParameter(strings, "");
        List<Integer> localNames = stringTableTypes.getLocalNameList();
        if (localNames.isEmpty()) {
            localNameSet = (Set) EmptySet.INSTANCE;
        } else {
            Intrinsics.checkNotNullExpressionValue(localNames, "");
            localNameSet = CollectionsKt.toSet((Iterable) localNames);
        }
        return localNameSet;
    }

    /**
     * There is no null check here, but arguments are evaluated left to right, so localNames has
     * already thrown on a null proto before this runs.
     */
    private static List<JvmProtoBuf.StringTableTypes.Record> records(JvmProtoBuf.StringTableTypes stringTableTypes) {
        List<JvmProtoBuf.StringTableTypes.Record> records = stringTableTypes.getRecordList();
        Intrinsics.checkNotNullExpressionValue(records, "");
        // Each record is repeated by its range into a new list, so the resolver does not share the
        // proto's record list.
        return JvmNameResolverKt.toExpandedRecordsList(records);
    }
}
