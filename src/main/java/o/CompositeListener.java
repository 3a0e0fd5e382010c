/*
 * Fans each Notifiable callback out to a fixed list of delegate Notifiables, calling them in list
 * order. Methods that return tasks build a fresh list and hand each delegate's result to
 * CollectionHelpers.addAll with it, while the void callbacks simply forward their arguments. An
 * empty delegate list yields empty task lists and makes the other callbacks do nothing.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeListener implements Notifiable {
    private final List<Notifiable> listeners;

    public CompositeListener(List<? extends Notifiable> listeners) {
        Intrinsics.checkNotNull(listeners, "");
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // which delegates are called.
        this.listeners = (List) listeners;
    }

    @Override // o.Notifiable
    public final List<CleanupTask> getTasks(HintContext hintContext) {
        // Null arguments are rejected by Intrinsics before any delegate is reached.
        Intrinsics.checkNotNull(hintContext, "");
        Iterator it = this.listeners.iterator();
        ArrayList<CleanupTask> tasks = new ArrayList<>();
        while (it.hasNext()) {
            CollectionHelpers.addAll(tasks, ((Notifiable) it.next()).getTasks(hintContext));
        }
        return (List) tasks;
    }

    @Override // o.Notifiable
    public final void afterTask(HintContext hintContext, CleanupTask cleanupTask, Collection<Failure> collection) {
        Intrinsics.checkNotNull(hintContext, "");
        Intrinsics.checkNotNull(cleanupTask, "");
        // Every delegate receives the same collection object, so changes one delegate makes to it
        // are visible to the delegates after it.
        Intrinsics.checkNotNull(collection, "");
        for (Notifiable notifiable : this.listeners) {
            notifiable.afterTask(hintContext, cleanupTask, collection);
        }
    }

    @Override // o.Notifiable
    public final List<CleanupTask> getAdditionalTasks(HintContext hintContext) {
        Intrinsics.checkNotNull(hintContext, "");
        Iterator it = this.listeners.iterator();
        ArrayList<CleanupTask> tasks = new ArrayList<>();
        while (it.hasNext()) {
            CollectionHelpers.addAll(tasks, ((Notifiable) it.next()).getAdditionalTasks(hintContext));
        }
        return (List) tasks;
    }

    @Override // o.Notifiable
    public final void beforeTask(HintContext hintContext, CleanupTask cleanupTask, Collection<Failure> collection) {
        Intrinsics.checkNotNull(hintContext, "");
        Intrinsics.checkNotNull(cleanupTask, "");
        Intrinsics.checkNotNull(collection, "");
        for (Notifiable notifiable : this.listeners) {
            notifiable.beforeTask(hintContext, cleanupTask, collection);
        }
    }

    @Override // o.Notifiable
    public final void applyHints(HintContext hintContext, List<OtpHint> list) {
        Intrinsics.checkNotNull(hintContext, "");
        Intrinsics.checkNotNull(list, "");
        for (Notifiable notifiable : this.listeners) {
            notifiable.applyHints(hintContext, list);
        }
    }
}
