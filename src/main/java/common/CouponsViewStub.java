/*
 * A no-op implementation of the coupons view contract. Every method writes one debug line under
 * the "business" tag and does nothing else. Methods with a result return a neutral value: 0 for
 * the toolbar title, null for the string title and the screen ID, and false for isTrackable.
 * Because nothing is shown or stored, callers relying on any view state, such as refresh status or
 * list contents, will not see it change.
 */
package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.List;

/**
 * The item type parameter only fixes the element type that updateList accepts; no items are kept.
 */
public final class CouponsViewStub<I extends MarketingItem> extends ViewStubBase implements CouponsContract.CouponsView<I> {
    @Override
    public final int getToolBarTitle() {
        // The %1$s placeholder inserts the method name, producing e.g. "CouponsViewStub
        // getToolBarTitle called".
        String str = "getToolBarTitle";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
        // 0 is returned in place of a real title, so any caller resolving this value must cope
        // with 0.
        return 0;
    }

    @Override
    public final String getStringToolBarTitle() {
        String str = "getStringToolBarTitle";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
        return null;
    }

    @Override
    public final String getScreenId() {
        String str = "getScreenId";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
        // No screen ID exists here; code that uses the ID as a key or for tracking receives null.
        return null;
    }

    @Override
    public final void showActivateOffers() {
        String str = "showActivateOffers";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void showOffers() {
        String str = "showOffers";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void initializeSwipeContainer() {
        String str = "initializeSwipeContainer";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void initializeAdapter(List list) {
        String str = "initializeAdapter";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void setRefreshing(boolean z) {
        String str = "setRefreshing";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void showRefreshFailedDueToOffline() {
        String str = "showRefreshFailedDueToOffline";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void showRefreshFailedDueToTimeout() {
        String str = "showRefreshFailedDueToTimeout";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void showEmptyView() {
        String str = "showEmptyView";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final void updateList(List<I> list) {
        String str = "updateList";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }

    @Override
    public final boolean isTrackable() {
        String str = "isTrackable";
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
        // Reporting false keeps this view out of anything that checks isTrackable before tracking.
        return false;
    }

    @Override
    public final void showMessage(String str) {
        // Here the placeholder receives the message argument, not the method name, so the line
        // reads "CouponsViewStub <message> called"; a null message logs "null".
        AppLog.debug("business", String.format("CouponsViewStub %1$s called", new Object[]{str}));
    }
}
