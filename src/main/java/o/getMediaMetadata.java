package o;

/**
 * The screen type that getShuffleMode's view extends, SecureDialogFragment implements and
 * ImprintPresenter hands on; none of them calls a member of it.
 */
public interface getMediaMetadata {
}
