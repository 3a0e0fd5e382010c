/*
 * Abstract Dagger application base; each concrete subclass must supply the root injector that
 * Dagger uses to inject Android components.
 */
package o;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.HasAndroidInjector;

public abstract class BaseDaggerApplication extends DaggerApplication implements HasAndroidInjector {
    @Override
    public abstract AndroidInjector<? extends BaseDaggerApplication> applicationInjector();
}
