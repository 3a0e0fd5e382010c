/*
 * Link callback for the home fragment. For a link string it lets the hosting HomeActivity's app
 * link processor try the link first and opens it as a URI only if the processor declines it;
 * outside a HomeActivity the link is ignored. It always returns null.
 */
package o;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.home.HomeFragment;

import kotlin.jvm.functions.Function1;

public final class HomeLinkHandler implements Function1 {
    private HomeFragment fragment;

    public HomeLinkHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment homeFragment = this.fragment;
        String link = (String) obj;
        // A detached fragment has no activity, so the check fails and nothing happens.
        if (homeFragment.getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) homeFragment.getActivity();
            // Open the link directly when the app link processor did not handle it
            if (!activity.appLinkProcessorLazy.get().processLink(activity, link, true)) {
                activity.openUri(Uri.parse(link));
            }
        }
        return null;
    }
}
