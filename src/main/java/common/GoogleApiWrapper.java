package common;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import javax.inject.Inject;

import o.PlayServicesChecker;

/**
 * The Play services checker (o.PlayServicesChecker: resolvable errors, the error dialog) under the
 * name the base activity uses.
 */
public class GoogleApiWrapper extends PlayServicesChecker {
    @Inject
    public GoogleApiWrapper(@ApplicationContext Context context) {
        super(context);
    }
}
