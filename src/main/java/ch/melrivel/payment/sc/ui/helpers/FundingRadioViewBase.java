package ch.melrivel.payment.sc.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ch.melrivel.payment.R;

import java.util.HashMap;
import java.util.Map;

import o.FundingItemClickListener;
import o.FundingRadioClickListener;

/**
 * Abstract base for the different selection widgets.
 *
 * Implements the selection mechanism. Generic type T represents the type of
 * the object shown for selection.
 */
public abstract class FundingRadioViewBase<T> extends LinearLayout {

    public interface SelectionChangedListener<T> {
        void onSelectionChanged(@Nullable T oldSelection, T newSelection);
    }

    public interface DetailsSelectedListener<T> {
        void onDetailsSelected(T selectedItem);
    }

    public SelectionChangedListener<T> selectionChangedListener;
    public T selectedItem;
    public DetailsSelectedListener<T> detailsSelectedListener;
    public Map<T, FundingView> views = new HashMap<>();

    public void setOnDetailsSelectedListener(DetailsSelectedListener<T> l) {
        detailsSelectedListener = l;
    }

    public void setOnSelectionChangedListener(SelectionChangedListener<T> l) {
        selectionChangedListener = l;
    }

    /**
     * Clears the check on the previous item before storing the new one, so at most one row shows
     * as checked. An item with no row (or null) is kept as the selection while no radio button
     * gets checked.
     */
    public void setSelectedItem(T item) {
        FundingView fv = views.get(selectedItem);
        if (fv != null) {
            fv.setRadioChecked(false);
        }
        selectedItem = item;
        fv = views.get(selectedItem);
        if (fv != null) {
            fv.setRadioChecked(true);
        }
    }

    public FundingRadioViewBase(Context context) {
        super(context);
    }

    public FundingRadioViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundingRadioViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates and binds a view of type FundingView for the supplied item.
     * Subclass implementation binds the item to the FundingView.
     *
     * @param item The object for which the FundingView should be created.
     */
    public final void addFundingView(T item) {
        // Inflated with this as parent but not attached, so the layout params come from this view;
        // addView below attaches it exactly once.
        FundingView fv = (FundingView) LayoutInflater.from(getContext())
                .inflate(R.layout.item_funding_view, this, false);
        // Keyed by the item itself, so adding an item equal to one already present replaces its
        // map entry while the earlier row stays on screen.
        views.put(item, fv);
        // Both listeners are read at click time, not now, so they may be set after the rows are
        // added.
        fv.setDetailOnClickListener(new FundingRadioClickListener(this, item));
        fv.setRadioOnClick(new FundingItemClickListener((FundingRadioViewBase) this, item));
        addView(fv);

        // Binding runs after addView, so subclasses see a row that is already attached to this
        // layout.
        bindView(fv, item);
    }

    /**
     * Implemented by subclasses to bind an item to the FundingView.
     *
     * @param fundingView  The FundingView to bind the item to.
     * @param item The object which should be shown using fundingView.
     */
    abstract void bindView(FundingView fundingView, T item);

}
