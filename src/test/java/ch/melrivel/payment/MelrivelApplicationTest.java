package ch.melrivel.payment;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import dagger.android.DispatchingAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts through its own Application, which injects itself from the application component. */
@RunWith(RobolectricTestRunner.class)
public class MelrivelApplicationTest {
    @Test
    public void startsThroughItsApplicationComponent() {
        MelrivelApplication application = ApplicationProvider.getApplicationContext();
        assertTrue(application.androidInjector() instanceof DispatchingAndroidInjector);
    }
}
