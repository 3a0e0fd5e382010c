package common;

import java.util.Collection;
import java.util.List;

import o.BrowserServiceFileProvider$FileCleanupTask;
import o.BrowserServiceFileProvider$FileSaveTask;

/**
 * Looks up entries and related save tasks for a given file save task.
 */
public interface SaveTaskResolver {
    List<TaskEntry> entriesFor(BrowserServiceFileProvider$FileSaveTask task);

    /**
     * The filter is applied to cleanup tasks and decides which save tasks are returned.
     */
    Collection<BrowserServiceFileProvider$FileSaveTask> matchingTasks(BrowserServiceFileProvider$FileSaveTask task, Transform<? super BrowserServiceFileProvider$FileCleanupTask, Boolean> filter);
}
