package o;

/**
 * The transaction detail launcher's page for a custom entry.
 */
public class CustomDetailFragment extends OrderDetailsFragment {
}
