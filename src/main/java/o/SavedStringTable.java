package o;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;

/**
 * String table built from saved proto types plus the raw strings array.
 */
public final class SavedStringTable extends StringTableResolver {
    public SavedStringTable(JvmProtoBuf.StringTableTypes stringTableTypes, String[] strings) {
        Set localNameSet;
        NullChecks.checkParameter(stringTableTypes, "");
        NullChecks.checkParameter(strings, "");
        List<Integer> localNames = stringTableTypes.localName_;
        // An empty local-name list becomes the shared empty set rather than a newly built set.
        if (localNames.isEmpty()) {
            localNameSet = (Set) EmptySet.INSTANCE;
        } else {
            NullChecks.checkExpressionValue(localNames, "");
            localNameSet = CollectionUtils.toSet((Iterable) localNames);
        }
        List<JvmProtoBuf.StringTableTypes.Record> records = stringTableTypes.record_;
        NullChecks.checkExpressionValue(records, "");
        // Records are copied, so the resolver does not share the proto's record list.
        super(strings, localNameSet, ListUtils.copy(records));
    }
}
