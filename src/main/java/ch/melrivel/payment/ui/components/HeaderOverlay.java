/*
 * Header bar that inflates its own layout with a close button and a title. The title also serves
 * as the back control: it carries the back icon as its left drawable and takes the back click
 * listener.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ch.melrivel.payment.R;

public class HeaderOverlay extends RelativeLayout {
    private AppCompatImageView closeButton;
    private TextView titleView;

    public HeaderOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.header_overlay, this);
        closeButton = (AppCompatImageView) findViewById(R.id.header_overlay_btn_close);
        titleView = (TextView) findViewById(R.id.header_overlay_tv_title);
    }

    public void setCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    /**
     * The listener goes on the title, so tapping the title text or its icon triggers back.
     */
    public void setBackListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /**
     * Switches to the white back arrow and tints the close icon and title text white for a dark
     * background.
     */
    public void setBlackHeader() {
        int whiteCol = ContextCompat.getColor(getContext(), R.color.white);
        changeBackIcon(R.drawable.tw_arrow_back_white);
        closeButton.setColorFilter(whiteCol);
        titleView.setTextColor(whiteCol);
    }

    public void changeBackIcon(int drawable) {
        // Zero for the other three sides removes any top, right or bottom drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public void hideBackButton() {
        // Hides the title text together with the back icon, since both are the same view.
        titleView.setVisibility(View.GONE);
    }

    public void showBackButton() {
        titleView.setVisibility(View.VISIBLE);
    }

    public void removeBackground() {
        setBackground(null);
    }
}
