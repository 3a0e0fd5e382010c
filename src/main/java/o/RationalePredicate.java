/*
 * Tests a permission string against the request's activity, returning true when Android says a
 * rationale should be shown before asking again; a non-String element throws ClassCastException.
 */
package o;

import androidx.core.app.ActivityCompat;

import java.util.function.Predicate;

public final class RationalePredicate implements Predicate {

    private PermissionRequest request;

    @Override
    public boolean test(final Object element) {
        PermissionRequest request = this.request;
        String permission = (String) element;
        return ActivityCompat.shouldShowRequestPermissionRationale(request.activity, permission);
    }

    public RationalePredicate(final PermissionRequest request) {
        this.request = request;

    }

}
