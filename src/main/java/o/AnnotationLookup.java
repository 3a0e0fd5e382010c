/*
 * Finds a screen annotation or screen options annotation on an Activity or Fragment by searching
 * its class chain. The public finders test Activity before Fragment to choose the base class, and
 * return null for any other object.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;

public final class AnnotationLookup {
    public static ScreenAnnotation findScreenAnnotation(Object obj) {
        if (Activity.class.isAssignableFrom(obj.getClass())) {
            return findAnnotation(obj, Activity.class, ScreenAnnotation.class);
        }
        if (Fragment.class.isAssignableFrom(obj.getClass())) {
            return findAnnotation(obj, Fragment.class, ScreenAnnotation.class);
        }
        return null;
    }

    public static ScreenOptions findScreenOptions(Object obj) {
        if (Activity.class.isAssignableFrom(obj.getClass())) {
            return findAnnotation(obj, Activity.class, ScreenOptions.class);
        }
        if (Fragment.class.isAssignableFrom(obj.getClass())) {
            return findAnnotation(obj, Fragment.class, ScreenOptions.class);
        }
        return null;
    }

    /**
     * Climbs from the runtime class through its superclasses while each one is still the base
     * class or a subtype of it, and returns the first annotation found. Once the climb leaves that
     * hierarchy, null comes back. For example, an unannotated subclass of an annotated fragment
     * class yields the parent's annotation.
     */
    public static <T extends Annotation> T findAnnotation(Object obj, Class<?> baseClass, Class<T> annotationClass) {
        T result;
        if (obj == null) {
            return null;
        }
        T found = obj.getClass().getAnnotation(annotationClass);
        Class<?> current = obj.getClass();
        while (true) {
            result = found;
            if (result != null || !baseClass.isAssignableFrom(current)) {
                break;
            }
            T next = current.getAnnotation(annotationClass);
            if (next != null) {
                result = next;
                break;
            }
            current = current.getSuperclass();
            found = next;
        }
        return result;
    }
}
