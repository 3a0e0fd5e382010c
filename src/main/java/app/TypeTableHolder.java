package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Holds the type list of a type table, with types from firstNullable onward marked nullable.
 */
public final class TypeTableHolder {
    public final List<ProtoBuf.Type> types;

    public TypeTableHolder(ProtoBuf.TypeTable table) {
        List<ProtoBuf.Type> typeList = table.getTypeList();
        // When firstNullable is present, every type from that index on is rebuilt as nullable
        if (table.hasFirstNullable()) {
            int firstNullable = table.getFirstNullable();
            Iterable<ProtoBuf.Type> iterable = table.getTypeList();
            // Sizes the copy to the source when that size is known, and uses 10 otherwise.
            int initialCapacity = iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
            Collection<ProtoBuf.Type> collection = new ArrayList<>(initialCapacity);
            int index = 0;
            for (ProtoBuf.Type type : iterable) {
                // The index goes negative only after an int overflow, which stops the loop.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                if (index >= firstNullable) {
                    ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(type);
                    // setNullable also records that nullable is set. For example, with firstNullable
                    // 2, types 2, 3 and onward are rebuilt while types 0 and 1 are kept.
                    builder.setNullable(true);
                    type = builder.buildPartial();
                    // buildPartial skips validation, so the check here rejects incomplete types.
                    if (!type.isInitialized()) {
                        throw new UninitializedMessageException(type);
                    }
                }
                collection.add(type);
                index++;
            }
            typeList = (List<ProtoBuf.Type>) collection;
        }
        this.types = typeList;
    }
}
