/*
 * Callback whose onNavigationEvent ignores the given view and returns the shared
 * isBaselineAligned.extraCallback value.
 */
package o;

public final class ListViewBaselineProvider implements isBaselineAligned.extraCallbackWithResult {
    @Override // o.isBaselineAligned.extraCallbackWithResult
    public final isBaselineAligned onNavigationEvent(MenuPopupWindow$MenuDropDownListView view) {
        return isBaselineAligned.extraCallback;
    }
}
