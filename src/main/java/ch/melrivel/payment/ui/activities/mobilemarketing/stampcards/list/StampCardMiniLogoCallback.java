/*
 * Completes the logo load started when a stamp-card tile is bound. On success the logo is shown
 * with the merchant name as its content description. On failure a warning is logged and the name
 * is shown as text instead. In both cases the merchant box, left invisible by the bind, becomes
 * visible.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.list;

import android.graphics.drawable.Drawable;

import o.ImageLoader;
import common.Logger;

public final class StampCardMiniLogoCallback implements ImageLoader.Callback {
    private StampCardMiniViewHolder holder;

    public StampCardMiniLogoCallback(StampCardMiniViewHolder stampCardMiniViewHolder) {
        this.holder = stampCardMiniViewHolder;
    }

    @Override // o.ImageLoader.Callback
    public final void onSuccess(Drawable drawable) {
        this.holder.merchantLogo.setVisibility(0);
        this.holder.merchantLogo.setImageDrawable(drawable);
        // merchantName was set during bind, before preload was called, so it belongs to the same
        // item as this logo.
        this.holder.merchantLogo.setContentDescription(this.holder.merchantName);
        this.holder.merchantHolder.setVisibility(0);
    }

    @Override // o.ImageLoader.Callback
    public final void onError(Throwable th) {
        Logger.warn("UI", "Logo request failed, displaying merchant name instead");
        this.holder.merchantNameTextView.setVisibility(0);
        this.holder.merchantNameTextView.setText(this.holder.merchantName);
        this.holder.merchantHolder.setVisibility(0);
    }
}
