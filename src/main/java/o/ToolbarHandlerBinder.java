/*
 * Static setter that assigns a Handler to a FragmentPagerActivity's handler field, replacing any
 * earlier one.
 */
package o;

import android.os.Handler;

import ch.melrivel.payment.ui.activities.FragmentPagerActivity;

public final class ToolbarHandlerBinder
{
    public static void setHandler(final FragmentPagerActivity fragmentPagerActivity, final Handler handler) {
        fragmentPagerActivity.handler = handler;
    }
}
