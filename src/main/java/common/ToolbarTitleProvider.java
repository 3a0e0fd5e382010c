package common;

/** The toolbar title resource a screen declares through its title annotation. */
public interface ToolbarTitleProvider {
    int getTitleResId();
}
