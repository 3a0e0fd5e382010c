/*
 * Result element that exposes its collected result and its collected child collectors, and filters
 * candidates with a boolean mapper.
 */
package o;

import java.util.Collection;

public interface AuthResultCollector extends ResultElement {

    CollectedResult getResult();

    Collection<AuthResultCollector> getCollected();

    Collection<FilteredResult> filter(Mapper<? super Candidate, Boolean> filter);

}
