package o;

/**
 * The transaction detail launcher's page for a statement entry.
 */
public class StatementDetailFragment extends OrderDetailsFragment {
}
