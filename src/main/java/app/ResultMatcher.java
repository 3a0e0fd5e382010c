/*
 * Decides whether an item matches: both arguments must be non-null, the item must pass ItemChecks,
 * and the category CategoryLookup finds for it must be in Category.all().
 */
package app;

public final class ResultMatcher {
    public static final boolean matches(Category category, Item item) {
        ParamChecks.checkNotNull(category, "");
        ParamChecks.checkNotNull(item, "");
        if (ItemChecks.isApplicable((CheckableItem) item)) {
            Iterable categories = (Iterable) Category.all();
            CategoryMatch match = CategoryLookup.find((CategorizedItem) item);
            if (IterableChecks.contains(categories, match != null ? match.category() : null)) {
                return true;
            }
        }
        return false;
    }
}
