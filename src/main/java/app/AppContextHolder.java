/*
 * Stores the Context that injection supplies under the ApplicationContext qualifier in a public,
 * reassignable field, in a class marked ApplicationScoped.
 */
package app;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;
import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import javax.inject.Inject;

@ApplicationScoped
public final class AppContextHolder {
    public Context context;

    @Inject
    public AppContextHolder(@ApplicationContext Context context) {
        this.context = context;
    }
}
