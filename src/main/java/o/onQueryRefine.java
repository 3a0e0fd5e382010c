package o;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public abstract class onQueryRefine extends DaggerApplication implements HasInjector {
    /**
     * Each concrete application must supply this; it overrides an abstract DaggerApplication
     * method.
     */
    @Override
    public abstract AndroidInjector<? extends onQueryRefine> applicationInjector();
}
