/*
 * Row component that inflates one of several child layouts, picked by a Variant, and exposes its
 * left, middle, right and top-right texts with chainable setters. From XML the variant number and
 * texts come from attributes; from code or injection the variant is passed in and texts are set
 * afterwards. Layouts need not contain every view, so any field may be null, and each setter then
 * returns without change.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.melrivel.payment.R;

import javax.inject.Inject;

public class List6 extends RelativeLayout {

    public enum Variant {
        VARIANT_1, VARIANT_2, VARIANT_3, VARIANT_4, VARIANT_5, VARIANT_6
    }

    public TextView leftText;
    public TextView middleText;
    public TextView rightText;
    public TextView topRightText;
    public LinearLayout rightContainer;

    /**
     * The variant must be non-null: switching on a null enum throws a NullPointerException inside
     * inflateVariant.
     */
    @Inject
    public List6(Context context, Variant variant) {
        super(context, null, R.attr.list_list6Style);

        applyAttributes(context, null, variant);
    }

    public List6(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.list_list6Style);
        applyAttributes(context, attrs, null);
    }

    public List6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, null);
    }

    private void applyAttributes(Context context, AttributeSet attrs, Variant variant) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.List_List6);
            // The integer attribute is turned into an enum name. With no value the default 1 gives
            // VARIANT_1, while 4 gives VARIANT_4; a number outside 1 to 6 makes valueOf throw
            // IllegalArgumentException.
            inflateVariant(Variant.valueOf("VARIANT_" + a.getInt(6, 1)));
            // Texts are applied only after inflation, because the setters depend on the fields
            // that inflation assigns.
            setLeftText(a.getString(0));
            setMiddleText(a.getString(2));
            setRightText(a.getString(3));
            setTopRightText(a.getString(5));
            a.recycle();
        } else {
            inflateVariant(variant);
        }
    }

    private void inflateVariant(Variant variant) {
        switch (variant) {
            case VARIANT_1:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6_1, this);
                break;
            case VARIANT_2:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6_2, this);
                break;
            case VARIANT_3:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6_3, this);
                break;
            case VARIANT_4:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6_4, this);
                break;
            case VARIANT_5:
            // VARIANT_5 and VARIANT_6 share one layout. They differ only in the top-right text
            // being hidden for VARIANT_5 below.
            case VARIANT_6:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6_5, this);
                break;
            default:
                LayoutInflater.from(getContext()).inflate(R.layout.component_list_list6, this);
        }

        // Fields are reassigned from the freshly inflated children. An id missing from the chosen
        // layout leaves that field null.
        this.leftText = (TextView) findViewById(R.id.leftText);
        this.middleText = (TextView) findViewById(R.id.middleText);
        this.rightContainer = (LinearLayout) findViewById(R.id.rightTextsContainer);
        this.rightText = (TextView) findViewById(R.id.rightText);
        this.topRightText = (TextView) findViewById(R.id.topRightText);

        // The hide is only an initial state. A later non-null setTopRightText, including the
        // attribute value in the XML path, makes the text visible again.
        if (variant == Variant.VARIANT_5 && this.topRightText != null) {
            this.topRightText.setVisibility(GONE);
        }
    }


    public List6 setLeftText(String text) {
        if (leftText == null) return this;

        this.leftText.setText(text);
        this.leftText.setVisibility(text != null ? VISIBLE : GONE);

        return this;
    }

    public List6 setMiddleText(String text) {
        if (middleText == null) return this;

        this.middleText.setText(text);
        this.middleText.setVisibility(text != null ? VISIBLE : GONE);

        return this;
    }

    /**
     * Unlike the other text setters, this one leaves visibility unchanged, so a null text keeps
     * the view shown but empty.
     */
    public List6 setRightText(String text) {
        if (rightText == null) return this;

        this.rightText.setText(text);

        return this;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public TextView getTopRightTextView() {
        return topRightText;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    /**
     * A null text hides the view with GONE, so it takes no space; non-null text shows it.
     */
    public List6 setTopRightText(String text) {
        if (topRightText == null) return this;

        this.topRightText.setText(text);
        this.topRightText.setVisibility(text != null ? VISIBLE : GONE);

        return this;
    }
}
