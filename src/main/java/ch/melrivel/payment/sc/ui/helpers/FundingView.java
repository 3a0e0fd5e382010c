/*
 * Renders one selectable funding row: a radio area with a title, a description and an optional
 * type icon, plus a details area with its own click target. Child views are inflated and looked up
 * once in the constructor, so every setter can be called right after construction. The selection
 * widgets drive it only through setters: they attach the click listeners, fill the texts and
 * toggle the radio's checked state.
 */
package ch.melrivel.payment.sc.ui.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.datatransfer.financialaccount.LockStatus;

/**
 * Shows the data of a credit card or an account with a radio button and an
 * optional details button.
 */
public class FundingView extends FrameLayout {

    private LinearLayout radioContainer;
    private RadioButton radioButton;
    private TextView accountIdentifier;
    /**
     * Package-private so the selection widgets can read back the displayed description when they
     * build accessibility labels.
     */
    TextView description;
    private LinearLayout detailsContainer;
    private ImageView detailsIcon;
    private ImageView typeIcon;
    private View detailsSeparator;

    public FundingView(Context context) {
        super(context);
        initViews();
    }

    public FundingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FundingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true puts the item layout inside this frame. The lookups
        // below search that tree and must run before any setter touches a field.
        View mainLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_account, this, true);
        radioContainer = mainLayout.findViewById(R.id.fundingData);
        radioButton = mainLayout.findViewById(R.id.radioButton);
        accountIdentifier = mainLayout.findViewById(R.id.accountIdentifier);
        description = mainLayout.findViewById(R.id.description);
        detailsContainer = mainLayout.findViewById(R.id.fundingDetails);
        detailsIcon = mainLayout.findViewById(R.id.detailsIcon);
        typeIcon = mainLayout.findViewById(R.id.cardType);
        detailsSeparator = mainLayout.findViewById(R.id.detailsSeparator);
    }

    public void setDetailOnClickListener(OnClickListener listener) {
        detailsContainer.setOnClickListener(listener);
    }

    /**
     * The container and its separator are always shown or hidden together, so no separator is left
     * without a details area.
     */
    public void setDetailVisible(boolean visible) {
        if (visible) {
            detailsContainer.setVisibility(VISIBLE);
            detailsSeparator.setVisibility(VISIBLE);
        } else {
            detailsContainer.setVisibility(GONE);
            detailsSeparator.setVisibility(GONE);
        }
    }

    public void setRadioOnClick(OnClickListener listener) {
        // The same listener goes on the whole data area and on the button, so a tap on either one
        // fires a single selection handler.
        radioContainer.setOnClickListener(listener);
        radioButton.setOnClickListener(listener);
        radioButton.setVisibility(VISIBLE);
    }

    public void setRadioChecked(boolean value) {
        radioButton.setChecked(value);
        // Checking also forces the button visible, just as setRadioOnClick does.
        radioButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        accountIdentifier.setText(title);
    }

    public void setDescription(String descr) {
        description.setText(descr);
        description.setVisibility(VISIBLE);
    }

    public void setDescriptionColor(@ColorInt int color) {
        description.setTextColor(color);
    }

    public void setTypeIcon(Drawable drawable) {
        typeIcon.setImageDrawable(drawable);
        typeIcon.setVisibility(VISIBLE);
    }

    public void setRadioContentDescription(String... descrList) {
        radioButton.setContentDescription(join(descrList));
    }

    public void setDetailContentDescription(String... descrList) {
        detailsIcon.setContentDescription(join(descrList));
    }

    /**
     * Joins with a comma and a space, so join("A", "B") gives "A, B". With no arguments the result
     * is empty.
     */
    public static String join(String... e) {
        return TextUtils.join(", ", e);
    }

    public final void setLockStatus(@Nullable LockStatus lockStatus, String descr) {
        // A null or NONE status falls through to the plain description. Any other status replaces
        // it with that status's text, shown in the error color.
        if (lockStatus != null && lockStatus != LockStatus.NONE) {
            setDescription(getContext().getString(lockStatus.getTextResId()));
            setDescriptionColor(getContext().getColor(R.color.errorTextColor));
        } else {
            setDescription(descr);
        }
    }
}
