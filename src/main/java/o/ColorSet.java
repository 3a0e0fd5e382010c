/*
 * Holds a primary color, a secondary color and a list of entries, plus a listener built from this
 * set and the secondary color.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSet {
    public final ColorList colors;
    public final ColorListener listener;
    public final PrimaryColor primary;
    public final SecondaryColor secondary;
    public final ColorList<ColorEntry> entries;

    public ColorSet(PrimaryColor primary, SecondaryColor secondary, ColorList<ColorEntry> entries) {
        Intrinsics.checkNotNullParameter(primary, "");
        Intrinsics.checkNotNullParameter(secondary, "");
        Intrinsics.checkNotNullParameter(entries, "");
        this.primary = primary;
        this.secondary = secondary;
        this.entries = entries;
        // colors and entries point to the same list object.
        this.colors = entries;
        // Created last, so the listener receives this set with every other field already assigned.
        this.listener = new ColorListener(this, secondary);
    }
}
