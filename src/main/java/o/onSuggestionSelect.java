package o;

/** What o.onQueryTextSubmit hands its four captured values to on every accept. */
public interface onSuggestionSelect {
    void onMessageChannelReady(getSearchViewTextMinWidthDp value, long id, int first, int second);
}
