/*
 * Inflates its row layout into itself, looks up the logo, title, description and action button
 * once, hides the button, and applies any title and description texts given as XML attributes. The
 * setters change these child views directly, and visibility follows the content. An empty or null
 * description is removed from the layout, and setting a logo image shows the logo. A hidden logo
 * becomes GONE or INVISIBLE according to logoIfNotVisibleIsGone, which both setLogoVisible and
 * setLogoIfNotVisibleIsGone apply.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

/**
 * List row with a logo, a title, a description line coloured by its state and an optional action
 * button on the right.
 */
public class ListRowSubLine extends RelativeLayout {

    private final ImageView logo;
    private final TextView title;
    private final TextView description;
    private final ImageButton actionButton;
    /**
     * Whether a hidden logo gives up its space (GONE) or keeps it (INVISIBLE), so that rows with
     * and without a logo line up.
     */
    private boolean logoIfNotVisibleIsGone = true;

    public ListRowSubLine(Context context) {
        this(context, null);
    }

    public ListRowSubLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListRowSubLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's views directly under the row, so
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.component_list_row_sub_line, this);
        logo = findViewById(R.id.listRowLogo);
        title = findViewById(R.id.listRowTitle);
        description = findViewById(R.id.listRowDescription);
        actionButton = findViewById(R.id.listRowActionButton);
        // The button starts GONE, so a row that never calls setActionButtonVisible(true) shows
        // none.
        setActionButtonVisible(false);
        // Rows whose texts don't change take them from the layout.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ListRowSubLine, defStyleAttr, 0);
        // A missing attribute gives null and leaves the layout's own text in place.
        String titleText = attributes.getString(R.styleable.ListRowSubLine_listRowTitleText);
        if (titleText != null) {
            setTitle(titleText);
        }
        String descriptionText = attributes.getString(R.styleable.ListRowSubLine_listRowDescriptionText);
        if (descriptionText != null) {
            // A description from XML always gets the neutral colour; any other state needs a call
            // to setDescription.
            setDescription(descriptionText, ListRowSubLineDescriptionState.NEUTRAL);
        }
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        attributes.recycle();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDescription(String text, ListRowSubLineDescriptionState state) {
        description.setText(text);
        // state.textColor is a colour resource id, resolved here against the row's context.
        description.setTextColor(ContextCompat.getColor(getContext(), state.textColor));
        // An empty or null text sets GONE and takes the line out of the layout, while any
        // non-empty text makes it VISIBLE again.
        description.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Callers that load an image into this view themselves leave its visibility unchanged, unlike
     * the two setters below.
     */
    public ImageView getLogoView() {
        return logo;
    }

    public void setLogoResource(@DrawableRes int resource) {
        logo.setImageResource(resource);
        setLogoVisible(true);
    }

    public void setLogoDrawable(Drawable drawable) {
        logo.setImageDrawable(drawable);
        setLogoVisible(true);
    }

    public void setLogoContentDescription(String contentDescription) {
        logo.setContentDescription(contentDescription);
    }

    public void setLogoIfNotVisibleIsGone(boolean gone) {
        logoIfNotVisibleIsGone = gone;
        // Only a logo that is already hidden switches between GONE and INVISIBLE; a visible logo
        // stays visible and uses the new mode the next time it is hidden.
        if (logo.getVisibility() != VISIBLE) {
            logo.setVisibility(gone ? GONE : INVISIBLE);
        }
    }

    public void setLogoVisible(boolean visible) {
        // With logoIfNotVisibleIsGone set to false, setLogoVisible(false) makes the logo
        // INVISIBLE, so its space stays reserved in the row.
        logo.setVisibility(visible ? VISIBLE : (logoIfNotVisibleIsGone ? GONE : INVISIBLE));
    }

    public void setActionButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setActionButtonResource(@DrawableRes int resource) {
        actionButton.setImageResource(resource);
    }

    public void setActionButtonContentDescription(String contentDescription) {
        actionButton.setContentDescription(contentDescription);
    }

    public void setActionButtonOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
