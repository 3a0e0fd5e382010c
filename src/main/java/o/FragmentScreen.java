package o;

import androidx.fragment.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The fragment that a ContentFragmentActivity shows as its whole content, read from the screen's
 * class (or a superclass) when the activity sets up its content.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FragmentScreen {
    Class<? extends Fragment> getFragmentClass();
}
