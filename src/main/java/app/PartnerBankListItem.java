/*
 * Mutable row model for the partner bank list: a title, a click listener for the row, and a logo
 * given either as an asset UUID or as a drawable resource ID. toString prints every field.
 */
package app;

import android.graphics.Bitmap;
import android.view.View;

import java.util.UUID;

public final class PartnerBankListItem {
    public UUID imageUuid;
    public View.OnClickListener linkClickListener;
    public Integer imageBackgroundId;
    public String title;
    private Bitmap logo;

    @Override
    public final String toString() {
        return "PartnerBankListItem{imageUuid='" + this.imageUuid + '\'' + ", imageBackgroundId=" + this.imageBackgroundId + ", title='" + this.title + '\'' + ", linkClickListener=" + this.linkClickListener + ", logo=" + this.logo + '}';
    }
}
