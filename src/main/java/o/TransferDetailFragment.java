package o;

/**
 * The transaction detail launcher's page for a transfer entry.
 */
public class TransferDetailFragment extends OrderDetailsFragment {
}
