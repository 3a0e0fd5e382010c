package common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the layout and toolbar-title annotations of screens. The code declares them under several
 * names and packages, each with the resource id under one of several element names; the first
 * annotation found, walking from the screen's class up its superclasses, gives the id.
 */
public final class ScreenLookup {
    static final List<Class<? extends Annotation>> LAYOUTS = Arrays.asList(
            FragmentLayout.class, ContentLayout.class, ActivityLayout.class, ContentView.class,
            DetailsLayout.class, Layout.class, ScreenLayout.class,
            o.ContentLayout.class, o.ActivityLayout.class, o.FragmentLayout.class, o.Layout.class,
            o.ScreenLayout.class, o.Screen.class,
            shared.ContentLayout.class, shared.ContentView.class, shared.FragmentLayout.class,
            core.ContentLayout.class, app.ContentLayout.class, app.ScreenLayout.class);

    static final List<Class<? extends Annotation>> TITLES = Arrays.asList(
            ScreenTitle.class, ToolbarTitle.class, DetailsTitle.class, o.ScreenTitle.class);

    private ScreenLookup() {
    }

    /** The screen's layout, or null when it declares none. */
    public static LayoutProvider findLayoutProvider(Object screen) {
        final int layoutResId = find(screen.getClass(), LAYOUTS);
        return layoutResId == 0 ? null : () -> layoutResId;
    }

    /** The screen's toolbar title, or null when it declares none. */
    public static ToolbarTitleProvider findToolbarTitleProvider(Object screen) {
        final int titleResId = find(screen.getClass(), TITLES);
        return titleResId == 0 ? null : () -> titleResId;
    }

    /** The resource id of the first of the given annotations on the class chain, or 0. */
    static int find(Class<?> type, List<Class<? extends Annotation>> annotationTypes) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Class<? extends Annotation> annotationType : annotationTypes) {
                Annotation annotation = current.getAnnotation(annotationType);
                if (annotation != null) {
                    return resourceId(annotation);
                }
            }
        }
        return 0;
    }

    /** The annotation's one non-zero element. */
    private static int resourceId(Annotation annotation) {
        for (Method element : annotation.annotationType().getDeclaredMethods()) {
            try {
                int id = (Integer) element.invoke(annotation);
                if (id != 0) {
                    return id;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return 0;
    }
}
