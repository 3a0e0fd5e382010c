package o;

/** What o.TextFactory makes over the width measurer it is given. */
public final class TextService {
    public final WidthMeasurer widthMeasurer;

    public TextService(WidthMeasurer widthMeasurer) {
        this.widthMeasurer = widthMeasurer;
    }
}
