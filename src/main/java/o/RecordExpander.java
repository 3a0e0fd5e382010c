/*
 * Flattens string-table records into a list where each record is repeated once for each unit of
 * its range, keeping the input order.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;

public final class RecordExpander {
    // Repeats every record as many times as its range says
    public static final List<JvmProtoBuf.StringTableTypes.Record> expandRecords(List<JvmProtoBuf.StringTableTypes.Record> records) {
        Intrinsics.checkNotNull(records, "");
        ArrayList targetEntries = new ArrayList();
        // The record count is only a lower bound when ranges exceed 1; the list grows as needed
        // and is trimmed at the end.
        targetEntries.ensureCapacity(records.size());
        Iterator entriesIterator = ((Iterable) records).iterator();
        while (true) {
            Object targetEntry;
            if (!entriesIterator.hasNext()) {
                break;
            }

            Object entry = entriesIterator.next();
            JvmProtoBuf.StringTableTypes.Record record = (JvmProtoBuf.StringTableTypes.Record) entry;
            int copies = 0;
            // A range of zero or less adds nothing, so such records disappear from the result.
            // Example: records a and b with ranges 2 and 1 give [a, a, b].
            int range = record.getRange();
            while (copies < range) {
                int current = copies;
                targetEntry = entry;
                // The same object is added each time, so all repeats share one instance.
                targetEntries.add(targetEntry);
                copies = current + 1;
            }
        }
        targetEntries.trimToSize();
        return targetEntries;
    }
}
