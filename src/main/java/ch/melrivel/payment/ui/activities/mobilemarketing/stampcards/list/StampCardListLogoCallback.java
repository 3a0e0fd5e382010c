package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.graphics.drawable.Drawable;

import common.ImageLoader;

/**
 * Puts a loaded logo into the holder's row. Failures do nothing, so the logo stays hidden.
 */
final class StampCardListLogoCallback implements ImageLoader.LoadCallback {
    private StampCardListViewHolder holder;

    StampCardListLogoCallback(StampCardListViewHolder stampCardListViewHolder) {
        this.holder = stampCardListViewHolder;
    }

    @Override // common.ImageLoader.LoadCallback
    public final void onSuccess(Drawable drawable) {
        this.holder.stampCardListRowSubline.setLogoDrawable(drawable);
    }

    @Override // common.ImageLoader.LoadCallback
    public final void onError(Throwable th) {
    }
}
