/*
 * Authorization result for a single failed AuthTask. It is never valid, has no children,
 * dependencies or filtered entries, and toException returns null. Equality and hashing depend only
 * on the task, so failures for equal tasks are interchangeable, for example as map keys.
 */
package o;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FailedAuthResult extends AuthResult implements AuthResultCollector {
    @Override
    public final AuthTask getTask() {
        return this.task;
    }

    private final AuthTask task;

    public FailedAuthResult(AuthTask authTask) {
        // The task must be non-null, since equals, hashCode and toString all use it.
        Intrinsics.checkNotNullParameter(authTask, "");
        this.task = authTask;
    }

    @Override
    public final Collection getChildren() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Collection<AuthEntry> filter(Function1<? super SortKey, Boolean> function1) {
        Intrinsics.checkNotNullParameter(function1, "");
        // The filter is never applied; the shared empty list is returned at once.
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final Collection<AuthResultCollector> getDependencies() {
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FailedAuthResult && Intrinsics.areEqual(this.task, ((FailedAuthResult) other).task);
    }

    @Override
    public final int hashCode() {
        return this.task.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as the class name, a colon and the task, e.g. "o.FailedAuthResult: " followed by
        // the task's text.
        return getClass().getName() + ": " + this.task;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final AuthFailureException toException(AuthTask authTask) {
        Intrinsics.checkNotNullParameter(authTask, "");
        return null;
    }
}
