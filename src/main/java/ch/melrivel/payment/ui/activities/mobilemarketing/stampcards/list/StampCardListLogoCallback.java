/*
 * Receives the result of a list row's logo load. A loaded drawable becomes the logo of the row's
 * ListRowSubLine; a failure is ignored, so the row stays as bind left it, without a logo.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.graphics.drawable.Drawable;

import o.ImageLoader;

final class StampCardListLogoCallback implements ImageLoader.Callback {
    private StampCardListViewHolder holder;

    StampCardListLogoCallback(StampCardListViewHolder stampCardListViewHolder) {
        this.holder = stampCardListViewHolder;
    }

    @Override // o.ImageLoader.Callback
    public final void onSuccess(Drawable drawable) {
        this.holder.stampCardListRowSubline.setLogoDrawable(drawable);
    }

    @Override // o.ImageLoader.Callback
    public final void onError(Throwable th) {
    }
}
