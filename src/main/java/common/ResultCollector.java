package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultCollector {

    /**
     * Always returns a fresh list, which is empty when nothing matches.
     */
    public static final List<ResultEntry> collect(ResultProvider result, ResultQuery set) {
        RuntimeChecks.checkParameterNotNull(result, "");
        RuntimeChecks.checkParameterNotNull(set, "");
        List<ResultEntry> result2 = (List) new ArrayList();
        collectInto(result, set, (Collection) result2);
        return result2;
    }

    public static final boolean hasNoErrors(ResultProvider result,
                                            ResultQuery set) {
        RuntimeChecks.checkParameterNotNull(result, "");
        RuntimeChecks.checkParameterNotNull(set, "");
        // A collecting provider answers directly without building a list. Any other provider has
        // all its matches collected just to test for emptiness.
        return (result instanceof CollectingResultProvider) ? ((CollectingResultProvider) result).isEmptyFor(set) : collect(result, set).isEmpty();
    }

    public static final void collectInto(ResultProvider superResult,
                                         ResultQuery set, Collection<ResultEntry> list) {
        RuntimeChecks.checkParameterNotNull(superResult, "");
        RuntimeChecks.checkParameterNotNull(set, "");
        RuntimeChecks.checkParameterNotNull(list, "");
        // A collecting provider appends straight into list, so list must be mutable on both paths.
        if (superResult instanceof CollectingResultProvider) {
            ((CollectingResultProvider) superResult).collectResults(set, list);
            return;
        }
        list.addAll((Collection) superResult.provideResults(set));
    }
}
