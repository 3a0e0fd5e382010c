/*
 * Row with a main text, an info text and an optional image, inflated from one layout with its
 * children looked up by id. Optional initial values come from XML attributes. The image can be set
 * by resource id or Drawable, and either form hides the image view when given 0 or null. The info
 * text keeps its space when empty, because it is hidden with INVISIBLE rather than GONE.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ch.melrivel.payment.R;

public class ListRowAdditionalInfo extends RelativeLayout {

    private TextView mainText;
    private TextView infoText;
    private AppCompatImageView imageView;

    public ListRowAdditionalInfo(Context context, AttributeSet attrs) {
        // Both constructors need an AttributeSet argument, though null is accepted and skips
        // attribute loading.
        this(context, attrs, R.attr.list_listRowAdditionalInfo);
    }

    public ListRowAdditionalInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.component_list_row_additional_info, this);

        mainText = (TextView) findViewById(R.id.mainText);
        infoText = (TextView) findViewById(R.id.infoText);
        imageView = (AppCompatImageView) findViewById(R.id.imageView);

        if (attrs != null) {
            // Load data from attributes into View
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.List_ListRowAdditionalInfo);

            setMainText(a.getString(3));
            setInfoText(a.getString(1));
            // The image is set only when the attribute exists. An absent attribute leaves the
            // layout's own image and visibility instead of hiding it through setImage(0).
            if(a.hasValue(0)) {
                setImage(a.getResourceId(0, 0));
            }
            a.recycle();
        }
    }

    public AppCompatImageView getImageView() {
        return imageView;
    }

    public void setImage(int image) {
        imageView.setImageResource(image);
        // A resource id of 0 hides the view; any other id shows it after loading.
        imageView.setVisibility(image == 0 ? GONE : VISIBLE);
    }

    public void setImage(Drawable image) {
        imageView.setImageDrawable(image);
        imageView.setVisibility(image == null ? GONE : VISIBLE);
    }

    /**
     * Goes through setImage(0) so hiding follows the same visibility rule as the setter.
     */
    public void hideImage() {
        setImage(0);
    }

    public void setInfoText(String infoString) {
        // Null and empty are treated alike. The old text is not cleared, only hidden, so a later
        // non-empty value replaces it and shows the view again.
        boolean isEmpty = infoString == null || infoString.isEmpty();
        if(isEmpty) {
            infoText.setVisibility(INVISIBLE);
        } else {
            infoText.setText(infoString);
            infoText.setVisibility(VISIBLE);
        }
    }

    public void setMainText(String mainString) {
        // The main text is set as given, with no visibility change for null or empty values.
        mainText.setText(mainString);
    }

}
