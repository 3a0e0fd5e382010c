package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;

public final class CouponsTabBinder
{
    /**
     * Sets the fragment's liveDataBus field directly and replaces any earlier value.
     */
    public static void bind(final CouponsTabFragment couponsTabFragment, final IMediaControllerCallback$Stub$Proxy liveDataBus) {
        couponsTabFragment.liveDataBus = liveDataBus;
    }
}
