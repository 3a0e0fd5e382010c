/*
 * Alert strip that inflates its own layout and can be revealed with an animation.
 * showWithAnimation makes the view visible, then starts three animations together. The container
 * grows vertically from its top, the message slides in from the right while fading in, and the
 * icon slides in from the left while fading in.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.melrivel.payment.R;

public class ConfirmAlertLayout extends LinearLayout {

    private TextView messageText;
    private ImageView iconView;

    /**
     * Only the attribute constructor exists, so the view is built with attributes, as when
     * inflated from XML.
     */
    public ConfirmAlertLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.component_confirm_alert, this);
        messageText = (TextView) findViewById(R.id.confirmAlertText);
        iconView = (ImageView) findViewById(R.id.confirmAlertIcon);
    }

    public void setText(String text) {
        messageText.setText(text);
    }

    public void showWithAnimation() {
        // finalize own visibility
        setVisibility(View.VISIBLE);

        // animate confirmAlert container for scale
        Animation containerAnimation = new ScaleAnimation(1, 1, 0.0f, 1, 0.0f, 0.0f);
        // Scale Y runs from 0 to 1 with an absolute pivot at 0,0, so the strip unfolds downward
        // from its top edge over 350 ms.
        containerAnimation.setInterpolator(new DecelerateInterpolator());
        containerAnimation.setDuration(350);
        // Fill-after keeps the final frame, so the view stays at full size once the animation
        // ends.
        containerAnimation.setFillAfter(true);
        startAnimation(containerAnimation);

        // animate confirmAlert message text for slide in right to left
        AnimationSet logoTextAnimations = new AnimationSet(true);
        // Passing true makes the set's interpolator apply to both child animations. The 450 ms run
        // outlasts the container's 350 ms.
        logoTextAnimations.setInterpolator(new AccelerateDecelerateInterpolator());
        logoTextAnimations.setDuration(450);
        logoTextAnimations.setFillAfter(true);
        // The text starts 40 px to the right and ends at its laid-out position.
        TranslateAnimation logoTextSlideInAnimation = new TranslateAnimation(40, 0, 0, 0);
        AlphaAnimation logoTextAppearAnimation = new AlphaAnimation(0.0f, 1.0f);
        logoTextAnimations.addAnimation(logoTextSlideInAnimation);
        logoTextAnimations.addAnimation(logoTextAppearAnimation);
        messageText.startAnimation(logoTextAnimations);

        // animate confirmAlert icon for slide in left to right
        AnimationSet logoAnimations = new AnimationSet(true);
        logoAnimations.setInterpolator(new AccelerateDecelerateInterpolator());
        logoAnimations.setDuration(450);
        logoAnimations.setFillAfter(true);
        // The icon starts 10 px to the left, a shorter travel than the text's.
        TranslateAnimation logoSlideInAnimation = new TranslateAnimation(-10, 0, 0, 0);
        AlphaAnimation logoFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        logoAnimations.addAnimation(logoSlideInAnimation);
        logoAnimations.addAnimation(logoFadeInAnimation);
        iconView.startAnimation(logoAnimations);
    }
}
