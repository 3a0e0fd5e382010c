/*
 * Injects a LiveDataBus into a coupons tab fragment by assigning the fragment's field directly.
 */
package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;

import common.LiveDataBus;

public final class CouponsTabBinder
{
    public static void bind(final CouponsTabFragment couponsTabFragment, final LiveDataBus liveDataBus) {
        couponsTabFragment.liveDataBus = liveDataBus;
    }
}
