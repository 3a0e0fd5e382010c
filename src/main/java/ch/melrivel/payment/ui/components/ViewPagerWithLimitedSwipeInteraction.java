/*
 * Lets a ViewPager swipe freely, swipe only from its right edge, or not swipe at all, as chosen
 * through setSwipeBehaviour; the default is free swiping. Every interception by the base pager
 * goes through a wrapper that logs an IllegalArgumentException from the base class and treats it
 * as no interception.
 */
package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import ch.melrivel.payment.ui.components.enums.ViewPagerBehaviour;

import util.ErrorLogger;

/**
 * ViewPager that supports different swipe behaviours
 */

public class ViewPagerWithLimitedSwipeInteraction extends ViewPager {

    private static final String TAG = "ViewPagerWithLimitedSwipeInteraction";

    private ViewPagerBehaviour swipeBehaviour = ViewPagerBehaviour.SWIPE_UNINHIBITED;


    public ViewPagerWithLimitedSwipeInteraction(Context context) {
        super(context);
    }

    public ViewPagerWithLimitedSwipeInteraction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (swipeBehaviour) {
            case SWIPE_INHIBITED:

                // determine relative horizontal position of the touch point
                float width = getWidth();
                float x = event.getX();
                // For width 1000, a touch at x 900 gives 0.9 and may be intercepted, while x 800
                // gives 0.8 and is passed to the children.
                float position = x / width;

                // intercept touch event if touch point was in the rightmost 15%
                if (position > 0.85 && superInterceptTouchEvent(event)) {
                    return true;
                } else {
                    return false;
                }

            case SWIPE_DISABLED:
                // swipe disabled
                return false;

            case SWIPE_UNINHIBITED:
            default:
                // swipe uninhibited. default behaviour of an untouched ViewPager
                return superInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeBehaviour == ViewPagerBehaviour.SWIPE_DISABLED) {
            // Returning false means the pager consumes no touch, so it can't be dragged.
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean superInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);

        } catch (IllegalArgumentException e) {
            // Logs the offending event and reports no interception, leaving the gesture to the
            // children.
            ErrorLogger.crashlyticsAndLogError(TAG, e, new Object[]{"Intercept invalid MotionEvent " + event});
            return false;
        }
    }

    public void setSwipeBehaviour(ViewPagerBehaviour behaviour) {
        this.swipeBehaviour = behaviour;
    }
}
