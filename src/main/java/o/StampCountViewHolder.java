/*
 * ViewHolder with no state of its own. MenuDialogHelper creates one for each stamp row it
 * inflates.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class StampCountViewHolder extends RecyclerView.ViewHolder {
    StampCountViewHolder(final View view) {
        super(view);
    }
}
