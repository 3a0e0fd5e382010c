package o;

import java.util.Collection;
import java.util.List;

/**
 * Told about cleanup tasks in a hint context: gives its tasks and additional tasks, hears before and
 * after each task with the failures so far, and takes the OTP hints. CompositeListener forwards each
 * call to a list of them.
 */
public interface Notifiable {
    List<CleanupTask> getTasks(HintContext hintContext);

    List<CleanupTask> getAdditionalTasks(HintContext hintContext);

    void beforeTask(HintContext hintContext, CleanupTask cleanupTask, Collection<Failure> failures);

    void afterTask(HintContext hintContext, CleanupTask cleanupTask, Collection<Failure> failures);

    void applyHints(HintContext hintContext, List<OtpHint> hints);
}
