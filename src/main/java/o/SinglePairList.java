/*
 * Content with exactly one entry: pairs returns a one-element list that pairs the stored Task key
 * with its value.
 */
package o;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SinglePairList<Type extends Entry> extends ContentBase<Type> {
    public final Task key;
    public final Type value;

    public SinglePairList(Task task, Type type) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(task, "");
        Intrinsics.checkNotNullParameter(type, "");
        this.key = task;
        this.value = type;
    }

    @Override
    public final List<Pair<Task, Type>> pairs() {
        Pair<Task, Type> pair = new Pair<>(this.key, this.value);
        // Collections.singletonList is immutable, so a caller that tries to add to or remove from
        // the returned list gets UnsupportedOperationException.
        List<Pair<Task, Type>> singletonList = Collections.singletonList(pair);
        Intrinsics.checkNotNullExpressionValue(singletonList, "");
        return singletonList;
    }
}
