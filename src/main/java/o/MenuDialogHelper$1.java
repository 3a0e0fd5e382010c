package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder; rows are looked up by id at bind time.
 */
final class MenuDialogHelper$1 extends RecyclerView.ViewHolder {
    MenuDialogHelper$1(final View view) {
        super(view);
    }
}
