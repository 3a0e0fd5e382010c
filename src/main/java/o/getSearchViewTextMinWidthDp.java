package o;

/** The value o.onQueryTextSubmit captures and passes on (nothing is called on it). */
public interface getSearchViewTextMinWidthDp {
}
