/*
 * Drill-down list row with a title, optional sub-text and status, and optional left and right
 * icons. Construction inflates a fixed layout and binds the five view fields through ButterKnife.
 * If XML attributes are present, their values go through the same public setters that callers use
 * later. Each optional part is hidden with GONE when given null or no resource, so the row
 * collapses around missing parts.
 */
package ch.melrivel.payment.ui.components.styleguide.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.payment.R;

import javax.inject.Inject;

public class ListDrillDown extends RelativeLayout {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subText)
    public TextView subText;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.iconLeft)
    public ImageView iconLeft;
    @BindView(R.id.iconRight)
    public ImageView iconRight;

    @Inject
    public ListDrillDown(@UIContext Context context) {
        // With null attributes no XML values are applied and the default style attribute is used.
        // All parts keep the state they have in the inflated layout until setters are called.
        this(context, null);
    }


    public ListDrillDown(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.list_drillDown);
    }

    public ListDrillDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.component_list_drill_down, this);

        // Binding must follow inflation, since the bound views are children of the inflated
        // layout. The setters below dereference those fields, so they are only usable after this
        // line.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListDrillDown);
            final String listTitle = a.getString(5);
            setTitle(listTitle);
            final String listSubText = a.getString(4);
            setSubText(listSubText);
            final String listStatusText = a.getString(3);
            setStatusText(listStatusText);
            // -1 is the fallback for a missing resource attribute, and setIconLeft treats it, like
            // 0, as "no image".
            final int imageLeftRes = a.getResourceId(0, -1);
            setIconLeft(imageLeftRes);
            final int imageRightRes = a.getResourceId(1, -1);
            setIconRight(imageRightRes);
            a.recycle();
        }

    }

    /**
     * The title is never hidden; a null title just shows an empty text.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setSubText(String subText) {
        this.subText.setText(subText);
        this.subText.setVisibility(subText != null ? VISIBLE : GONE);
    }

    public void setStatusText(String statusText) {
        this.status.setText(statusText);
        this.status.setVisibility(statusText != null ? VISIBLE : GONE);
    }

    public void setIconLeft(int res) {
        // Both 0 and -1 count as no image, covering a cleared resource and the -1 fallback used
        // for absent attributes. Passing either hides the icon with GONE instead of loading a
        // resource.
        final boolean hasImage = res != 0 && res != -1;
        if (hasImage) {
            iconLeft.setImageResource(res);
            iconLeft.setVisibility(VISIBLE);
        } else {
            iconLeft.setVisibility(GONE);
        }
    }

    public void setIconRight(int res) {
        final boolean hasImage = res != 0 && res != -1;
        if (hasImage) {
            iconRight.setImageResource(res);
            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(GONE);
        }
    }

    /**
     * The Bitmap overloads follow the same rule with null in place of the 0 or -1 resource id.
     */
    public void setIconLeft(Bitmap bitmap) {
        if (bitmap != null) {
            iconLeft.setImageBitmap(bitmap);
            iconLeft.setVisibility(VISIBLE);
        } else {
            iconLeft.setVisibility(GONE);
        }
    }

    public void setIconRight(Bitmap bitmap) {
        if (bitmap != null) {
            iconRight.setImageBitmap(bitmap);
            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(GONE);
        }
    }
}
