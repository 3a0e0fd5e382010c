package o;

import common.ScreenView;

/** A fragment that a TrackedScreen shows as its content and reports as the current screen. */
public interface TrackedFragment extends ScreenView {
}
