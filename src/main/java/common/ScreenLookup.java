package common;

import o.ContentLayout;
import o.ToolbarTitleRes;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Reads the layout and toolbar-title annotations of screens: o.ContentLayout, with the resource id
 * under one of several element names, and the tree's o.ToolbarTitleRes; the first annotation found,
 * walking from the screen's class up its superclasses, gives the id.
 */
public final class ScreenLookup {
    static final List<Class<? extends Annotation>> LAYOUTS = Collections.singletonList(ContentLayout.class);

    static final List<Class<? extends Annotation>> TITLES = Collections.singletonList(ToolbarTitleRes.class);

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
