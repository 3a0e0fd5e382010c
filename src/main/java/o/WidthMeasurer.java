package o;

/** Measures text widths for an o.TextService (o.TextFactory); no members named. */
public interface WidthMeasurer {
}
