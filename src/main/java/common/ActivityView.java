package common;

/** The content layout an activity declares through its layout annotation. */
public interface ActivityView {
    int layoutId();
}
