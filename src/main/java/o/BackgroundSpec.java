package o;

/**
 * A background: its flag and two values.
 */
public interface BackgroundSpec {
    Boolean getFlag();

    double getFirstValue();

    double getSecondValue();
}
