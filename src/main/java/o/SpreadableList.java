/*
 * Collects values into a public ArrayList, expanding object arrays into their elements.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;

public final class SpreadableList {
    public final ArrayList<Object> values;

    public SpreadableList(int initialCapacity) {
        this.values = new ArrayList<>(initialCapacity);
    }

    public final void addSpread(Object obj) {
        // null is ignored. An Object[] is appended element by element, e.g. values [x] plus
        // {"a","b"} gives [x, a, b], and an empty array adds nothing. Any other type, including
        // primitive arrays such as int[], throws UnsupportedOperationException naming its class.
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] array = (Object[]) obj;
                if (array.length > 0) {
                    this.values.ensureCapacity(this.values.size() + array.length);
                    Collections.addAll(this.values, array);
                    return;
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Don't know how to spread ");
            sb.append(obj.getClass());
            throw new UnsupportedOperationException(sb.toString());
        }
    }
}
