package androidx.core.app;

import dagger.android.AndroidInjection;

/**
 * A JobIntentService that injects its members before it starts, as dagger.android's DaggerIntentService
 * does for an IntentService.
 */
public abstract class DaggerJobIntentService extends JobIntentService {
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
