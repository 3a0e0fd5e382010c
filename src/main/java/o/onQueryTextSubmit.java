/*
 * Consumer that ignores the value it accepts. On each accept call it invokes
 * onSuggestionSelect.onMessageChannelReady with the target, long and two ints fixed at
 * construction, so one instance repeats the same call.
 */
package o;

import java.util.function.Consumer;

public final class onQueryTextSubmit implements Consumer {
    private onSuggestionSelect ICustomTabsCallback;
    private getSearchViewTextMinWidthDp onNavigationEvent;
    private long onMessageChannelReady;
    private int extraCallback;
    private int extraCallbackWithResult;

    public onQueryTextSubmit(onSuggestionSelect onsuggestionselect, getSearchViewTextMinWidthDp getsearchviewtextminwidthdp, long j, int i, int i2) {
        this.ICustomTabsCallback = onsuggestionselect;
        this.onNavigationEvent = getsearchviewtextminwidthdp;
        this.onMessageChannelReady = j;
        this.extraCallback = i;
        this.extraCallbackWithResult = i2;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is unused; calling accept twice makes the same call twice with identical
        // values.
        this.ICustomTabsCallback.onMessageChannelReady(this.onNavigationEvent, this.onMessageChannelReady, this.extraCallback, this.extraCallbackWithResult);
    }
}
